/*
 * Adapts season items into generic BoundItemHolder rows, diffed with ItemDiffCallback code 10;
 * each holder receives the adapter's single MovieItemListener.
 */
package home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import base.BaseListAdapter;
import base.BaseViewHolder;

import common.BoundItemHolder;
import common.ItemDiffCallback;

import databinding.ItemSeasonBinding;

import homemodel.MovieItemListener;

import kotlin.jvm.internal.Intrinsics;

public final class SeasonAdapter extends BaseListAdapter {
    /**
     * Static, so one diff callback instance serves every SeasonAdapter.
     */
    public static final ItemDiffCallback diffCallback = new ItemDiffCallback(10);
    public final MovieItemListener listener;

    public SeasonAdapter(MovieItemListener listener) {
        super(diffCallback);
        this.listener = listener;
    }

    @Override
    public final BaseViewHolder createHolder(LayoutInflater inflater, ViewGroup group) {
        int init = ItemSeasonBinding.CLASS_INIT;
        DataBinderMapperImpl mapper = W.c_2.a;
        // Inflates the season item layout through W.g_2.S; the cast requires that layout to
        // produce an ItemSeasonBinding.
        ItemSeasonBinding binding = (ItemSeasonBinding) W.g_2.S(inflater, 2131558516, group, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        MovieItemListener listener = this.listener;
        return new BoundItemHolder(binding, listener);
    }
}
