/*
 * The app's data-binding mapper (generated code in a real build, written by hand here): gives the
 * binding class of each inflated layout.
 */
package androidx.databinding;

import android.view.View;

import com.talbetix.m.R;

import databinding.ItemCategoryBinding;
import databinding.ItemContinueWatchingBinding;
import databinding.ItemEpisodeBinding;
import databinding.ItemGenreBinding;
import databinding.ItemGenreRowBinding;
import databinding.ItemHomeMoviesBinding;
import databinding.ItemMovieBinding;
import databinding.ItemSeasonBinding;
import databinding.ItemTopMoviesBinding;

public class DataBinderMapperImpl {
    /**
     * Compares layoutId with each item layout in turn and wraps root in the matching binding
     * class. For example, R.layout.item_genre gives an ItemGenreBinding over the same root view.
     */
    public W.g_2 getDataBinder(View root, int layoutId) {
        if (layoutId == R.layout.item_movie) return new ItemMovieBinding(root);
        if (layoutId == R.layout.item_continue_watching) return new ItemContinueWatchingBinding(root);
        if (layoutId == R.layout.item_season) return new ItemSeasonBinding(root);
        if (layoutId == R.layout.item_genre) return new ItemGenreBinding(root);
        if (layoutId == R.layout.item_episode) return new ItemEpisodeBinding(root);
        if (layoutId == R.layout.item_category) return new ItemCategoryBinding(root);
        if (layoutId == R.layout.item_genre_row) return new ItemGenreRowBinding(root);
        if (layoutId == R.layout.item_home_movies) return new ItemHomeMoviesBinding(root);
        if (layoutId == R.layout.item_top_movies) return new ItemTopMoviesBinding(root);
        // Any layout id other than these nine gives null, so a caller must check the result before
        // using it as a binding.
        return null;
    }
}
