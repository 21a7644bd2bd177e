/*
 * Adapts a list of movies into movie cards. Items are diffed with a shared ItemDiffCallback of
 * code 7, and every MediaViewHolder gets the adapter's one MovieItemListener.
 */
package home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import base.BaseListAdapter;
import base.BaseViewHolder;

import common.ItemDiffCallback;

import databinding.ItemMovieBinding;

import homemodel.MovieItemListener;

import kotlin.jvm.internal.Intrinsics;

public final class MovieAdapter extends BaseListAdapter {
    public static final ItemDiffCallback diffCallback = new ItemDiffCallback(7);
    public final MovieItemListener listener;

    public MovieAdapter(MovieItemListener listener) {
        super(diffCallback);
        this.listener = listener;
    }

    @Override
    public final BaseViewHolder createHolder(LayoutInflater inflater, ViewGroup group) {
        int init = ItemMovieBinding.CLASS_INIT;
        DataBinderMapperImpl mapper = W.c_2.a;
        // The result of S is cast, so this layout id must produce an ItemMovieBinding or holder
        // creation fails with ClassCastException.
        ItemMovieBinding binding = (ItemMovieBinding) W.g_2.S(inflater, 2131558506, group, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        MovieItemListener listener = this.listener;
        return new MediaViewHolder(binding, listener);
    }
}
