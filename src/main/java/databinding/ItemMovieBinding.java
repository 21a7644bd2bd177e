/*
 * Binding of a carousel card (layout item_movie): the card is its thumbnail view.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.talbetix.m.R;

public class ItemMovieBinding extends W.g_2 {
    public static int CLASS_INIT;
    public final AppCompatImageView imageThumbnail;

    public ItemMovieBinding(View root) {
        super(root);
        imageThumbnail = root.findViewById(R.id.image_thumbnail);
    }
}
