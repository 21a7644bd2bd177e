/*
 * Binding of the genre row (layout item_genre_row): its chips and list.
 */
package databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.talbetix.m.R;

public class ItemGenreRowBinding extends W.g_2 {
    public final RecyclerView recyclerView;
    public final ChipGroup chipGroup;

    public ItemGenreRowBinding(View root) {
        super(root);
        recyclerView = root.findViewById(R.id.recycler_view);
        chipGroup = root.findViewById(R.id.chip_group);
    }
}
