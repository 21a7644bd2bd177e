/*
 * Binding of the carousel row (layout item_home_movies): the pager, the selected movie's texts and
 * its three buttons.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.talbetix.m.R;

/**
 * Each view is looked up once, by id under the given root, when the binding is built; findViewById
 * gives null for an id the inflated layout lacks.
 */
public class ItemHomeMoviesBinding extends W.g_2 {
    public final ViewPager2 viewPager;
    /**
     * buttonAction and buttonDetails are kept as plain Views, so callers reach only View members,
     * such as click listeners, without a cast.
     */
    public final View buttonAction;
    public final View buttonDetails;
    public final MaterialButton buttonFavorite;
    public final TextView textTitle;
    public final TextView textInfo;
    public final TextView textType;

    public ItemHomeMoviesBinding(View root) {
        super(root);
        viewPager = root.findViewById(R.id.view_pager);
        buttonAction = root.findViewById(R.id.button_action);
        buttonDetails = root.findViewById(R.id.button_details);
        buttonFavorite = root.findViewById(R.id.button_favorite);
        textTitle = root.findViewById(R.id.text_title);
        textInfo = root.findViewById(R.id.text_info);
        textType = root.findViewById(R.id.text_type);
    }
}
