/*
 * Holds a row with a horizontal list whose adapter comes from AdapterProvider code 2 through a
 * kotlin Lazy value. The value is read at once in the constructor, so the adapter exists as soon as
 * the row does and must be an EpisodeAdapter.
 */
package home;

import androidx.recyclerview.widget.RecyclerView;

import com.talbetix.m.ui.home.FragmentHome;

import databinding.ItemTopMoviesBinding;

import homemodel.AdapterProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class TopMoviesHolder extends RecyclerView.ViewHolder {
    public final ItemTopMoviesBinding binding;
    public final Lazy adapter$delegate;

    public TopMoviesHolder(ItemTopMoviesBinding binding, FragmentHome listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        super(binding.r);
        this.binding = binding;
        AdapterProvider provider = new AdapterProvider(listener, 2);
        adapter$delegate = LazyKt.lazy(provider);
        RecyclerView view = binding.recyclerView;
        view.setHasFixedSize(true);
        view.setAdapter((EpisodeAdapter) adapter$delegate.getValue());
    }
}
