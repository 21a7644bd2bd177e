/*
 * Binding of a continue-watching card (layout item_continue_watching).
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.talbetix.m.R;

/**
 * Each view field is looked up once, with findViewById on the root, when the binding is made. An
 * id that the inflated layout lacks leaves that field null.
 */
public class ItemContinueWatchingBinding extends W.g_2 {
    public static int CLASS_INIT;
    public final View buttonOptions;
    public final ShapeableImageView imageThumbnail;
    public final MaterialButton buttonContinue;
    public final g4.d_2 progressIndicator;
    public final TextView textTag;

    public ItemContinueWatchingBinding(View root) {
        super(root);
        // According to HolderClickListener's own notes, this is the button whose click removes the
        // card from continue watching.
        buttonOptions = root.findViewById(R.id.button_options);
        imageThumbnail = root.findViewById(R.id.image_thumbnail);
        buttonContinue = root.findViewById(R.id.button_continue);
        progressIndicator = root.findViewById(R.id.progress_indicator);
        textTag = root.findViewById(R.id.text_tag);
    }
}
