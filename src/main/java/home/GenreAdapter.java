/*
 * Adapts genre items into BoundItemHolder rows, using the shared DefaultDiffCallback instance
 * instead of a coded ItemDiffCallback, and passes every holder the same ItemClickListener.
 */
package home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import base.BaseListAdapter;
import base.BaseViewHolder;
import base.ItemClickListener;

import common.BoundItemHolder;
import common.DefaultDiffCallback;

import databinding.ItemGenreBinding;

import kotlin.jvm.internal.Intrinsics;

public final class GenreAdapter extends BaseListAdapter {
    public final ItemClickListener listener;

    public GenreAdapter(ItemClickListener listener) {
        super(DefaultDiffCallback.INSTANCE);
        this.listener = listener;
    }

    @Override
    public final BaseViewHolder createHolder(LayoutInflater inflater, ViewGroup group) {
        int init = ItemGenreBinding.CLASS_INIT;
        DataBinderMapperImpl mapper = W.c_2.a;
        // The inflated binding is cast, so this layout id must produce an ItemGenreBinding.
        ItemGenreBinding binding = (ItemGenreBinding) W.g_2.S(inflater, 2131558517, group, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        ItemClickListener listener = this.listener;
        return new BoundItemHolder(binding, listener);
    }
}
