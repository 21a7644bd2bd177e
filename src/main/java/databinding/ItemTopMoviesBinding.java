/*
 * Binding of the continue-watching row (layout item_top_movies): the root is its list.
 */
package databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talbetix.m.R;

public class ItemTopMoviesBinding extends W.g_2 {
    public final RecyclerView recyclerView;

    public ItemTopMoviesBinding(View root) {
        super(root);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
