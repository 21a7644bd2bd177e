/*
 * Holds a genre row: a nested list backed by the adapter from AdapterProvider code 5, drawing item
 * views from the shared pool. Its chip group reports checked-state changes to ChipCheckedCallback
 * code 14 with this holder. state is not set here.
 */
package home;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.ChipCheckedCallback;

import com.talbetix.m.ui.home.FragmentHome;

import databinding.ItemGenreRowBinding;

import homemodel.AdapterProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import model.GenreRow;

public final class GenreRowHolder extends RecyclerView.ViewHolder {
    public GenreRow state;
    public final ItemGenreRowBinding binding;
    public final Lazy adapter$delegate;

    public GenreRowHolder(ItemGenreRowBinding binding, RecyclerView.RecycledViewPool pool, FragmentHome listener) {
        Intrinsics.checkNotNullParameter(pool, "pool");
        Intrinsics.checkNotNullParameter(listener, "listener");
        super(binding.r);
        this.binding = binding;
        AdapterProvider provider = new AdapterProvider(listener, 5);
        adapter$delegate = LazyKt.lazy(provider);
        RecyclerView view = binding.recyclerView;
        view.setRecycledViewPool(pool);
        view.setHasFixedSize(true);
        // The provider's value is cast, so code 5 must yield a GenreAdapter.
        view.setAdapter((GenreAdapter) adapter$delegate.getValue());
        binding.chipGroup.setOnCheckedStateChangeListener(new ChipCheckedCallback(14, this));
    }
}
