/*
 * A holder for one-text items (genre, category and season lists): shows the item's title (a
 * season's number) in the root TextView and hands a click on the root to the listener (an
 * ItemClickListener or MovieItemListener) with the item.
 */
package common;

import android.view.View;
import android.widget.TextView;

import base.ItemClickListener;
import base.ItemViewHolder;

import com.talbetix.domain.model.Movie;
import com.talbetix.domain.model.Season;
import com.talbetix.m.R;

public final class BoundItemHolder extends ItemViewHolder {
    public final W.g_2 binding;
    public final Object listener;

    public BoundItemHolder(W.g_2 binding, Object listener) {
        super(binding);
        this.binding = binding;
        this.listener = listener;
        binding.r.setOnClickListener(view -> {
            if (item != null) {
                ((ItemClickListener) this.listener).onItemClick(item);
            }
        });
    }

    @Override
    public void bind(Object o) {
        item = o;
        TextView view = (TextView) binding.r;
        if (o instanceof Season) {
            view.setText(view.getContext().getString(R.string.format_season, ((Season) o).number));
            return;
        }
        view.setText(o instanceof Movie ? ((Movie) o).title : String.valueOf(o));
    }
}
