/*
 * Holds a category row: a nested list backed by the adapter from AdapterProvider code 3, plus a
 * more button handled by HolderClickListener code 6. The category field is not set here.
 */
package home;

import androidx.recyclerview.widget.RecyclerView;

import com.talbetix.m.ui.home.FragmentHome;

import common.HolderClickListener;

import databinding.ItemCategoryBinding;

import homemodel.AdapterProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import model.CategoryRow;

public final class CategoryHolder extends RecyclerView.ViewHolder {
    public CategoryRow category;
    public final ItemCategoryBinding binding;
    public final Lazy adapter$delegate;

    public CategoryHolder(ItemCategoryBinding binding, RecyclerView.RecycledViewPool pool, FragmentHome listener) {
        Intrinsics.checkNotNullParameter(pool, "pool");
        Intrinsics.checkNotNullParameter(listener, "listener");
        super(binding.r);
        this.binding = binding;
        AdapterProvider provider = new AdapterProvider(listener, 3);
        adapter$delegate = LazyKt.lazy(provider);
        RecyclerView view = binding.recyclerView;
        // Sharing the pool passed in lets every nested list reuse item views recycled by the other
        // rows.
        view.setRecycledViewPool(pool);
        view.setHasFixedSize(true);
        // The provider's value is cast, so code 3 must yield a GenreAdapter.
        view.setAdapter((GenreAdapter) adapter$delegate.getValue());
        binding.buttonMore.setOnClickListener(new HolderClickListener(this, 6, listener));
    }
}
