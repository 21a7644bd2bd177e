/*
 * Adapts continue-watching items into EpisodeViewHolder cards, diffed with ItemDiffCallback code
 * 9. Both bind entry points, g and bindHolder, run the base binding and then attach an options
 * listener tied to the current holder.
 */
package home;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import base.BaseListAdapter;
import base.BaseViewHolder;

import common.HolderClickListener;
import common.ItemDiffCallback;

import databinding.ItemContinueWatchingBinding;

import kotlin.jvm.internal.Intrinsics;

import listeners.FragmentListener;

public final class EpisodeAdapter extends BaseListAdapter {
    public static final ItemDiffCallback diffCallback = new ItemDiffCallback(9);
    public final FragmentListener listener;

    public EpisodeAdapter(FragmentListener listener) {
        super(diffCallback);
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EpisodeViewHolder viewHolder = (EpisodeViewHolder) holder;
        super.bindHolder(viewHolder, position);
        // A new HolderClickListener code 7 is set on every bind and replaces the previous one, so
        // options clicks always refer to this holder and this adapter.
        viewHolder.binding.buttonOptions.setOnClickListener(new HolderClickListener(this, 7, viewHolder));
    }

    @Override
    public final BaseViewHolder createHolder(LayoutInflater inflater, ViewGroup group) {
        int init = ItemContinueWatchingBinding.CLASS_INIT;
        DataBinderMapperImpl mapper = W.c_2.a;
        // The inflated binding is cast, so this layout id must produce an
        // ItemContinueWatchingBinding.
        ItemContinueWatchingBinding binding = (ItemContinueWatchingBinding) W.g_2.S(inflater, 2131558511, group, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        FragmentListener listener = this.listener;
        return new EpisodeViewHolder(binding, listener);
    }

    @Override
    public final void bindHolder(BaseViewHolder holder, int position) {
        EpisodeViewHolder viewHolder = (EpisodeViewHolder) holder;
        super.bindHolder(viewHolder, position);
        // Matches g, so either call path leaves the same kind of listener in place.
        viewHolder.binding.buttonOptions.setOnClickListener(new HolderClickListener(this, 7, viewHolder));
    }
}
