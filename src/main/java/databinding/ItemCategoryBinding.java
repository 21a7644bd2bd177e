/*
 * Binding of a category row (layout item_category): its title, list and more button.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talbetix.m.R;

public class ItemCategoryBinding extends W.g_2 {
    public final TextView textTitle;
    public final RecyclerView recyclerView;
    public final View buttonMore;

    public ItemCategoryBinding(View root) {
        super(root);
        textTitle = root.findViewById(R.id.text_title);
        recyclerView = root.findViewById(R.id.recycler_view);
        buttonMore = root.findViewById(R.id.button_more);
    }
}
