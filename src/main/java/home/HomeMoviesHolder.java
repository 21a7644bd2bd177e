/*
 * Binds the home carousel row: a ViewPager2 of movie cards plus title, info and type texts and
 * three action buttons that describe the selected page. The constructor sizes the carousel from
 * dimension resources that depend on screen size, and it registers a PagerPageListener whose page
 * callbacks call showMovie. showMovie records the selected movie that HomeClickListener reads.
 * updateFavorite rewrites one movie's flag and redraws both its card and the detail views. movies
 * is assigned from outside and may be null; showMovie then clears the selection and redraws
 * nothing.
 */
package home;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.talbetix.domain.model.Movie;
import com.talbetix.domain.type.MediaType;
import com.talbetix.m.ui.home.FragmentHome;

import databinding.ItemHomeMoviesBinding;

import homemodel.AdapterProvider;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import utils.CarouselTransformer;
import utils.HorizontalMarginDecoration;
import utils.ViewUtils;

public final class HomeMoviesHolder extends RecyclerView.ViewHolder {
    public List movies;
    public Movie selectedMovie;
    public final ItemHomeMoviesBinding binding;
    public final Lazy adapter$delegate;
    public final Handler handler;

    public HomeMoviesHolder(ItemHomeMoviesBinding binding, FragmentHome listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        super(binding.r);
        this.binding = binding;
        AdapterProvider provider = new AdapterProvider(listener, 4);
        adapter$delegate = LazyKt.lazy(provider);
        Looper mainLooper = Looper.getMainLooper();
        handler = new Handler(mainLooper);
        ViewPager2 pager = binding.viewPager;
        pager.setAdapter((MovieAdapter) adapter$delegate.getValue());
        boolean largeScreen = ViewUtils.isLargeScreen(pager);
        int offsetRes = largeScreen ? 2131165669 : 2131165384;
        int marginRes;
        if (largeScreen) {
            marginRes = 2131165636;
        } else {
            marginRes = 2131165658;
        }
        float scale = largeScreen ? 0.2F : 0.3F;
        // One offscreen page on each side keeps the neighbouring cards laid out, so the
        // transformer can shrink and shift them into view.
        pager.setOffscreenPageLimit(1);
        float dimension = pager.getResources().getDimension(offsetRes);
        // Cards are shifted by the offset plus the margin dimension. The same margin resource
        // feeds the decoration below, so spacing and shift agree.
        float translation = pager.getResources().getDimension(marginRes) + dimension;
        pager.setPageTransformer(new CarouselTransformer(translation, scale));
        Context context = pager.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        HorizontalMarginDecoration decoration = new HorizontalMarginDecoration(context, marginRes);
        pager.E.i(decoration);
        PagerPageListener pageListener = new PagerPageListener(this, binding);
        ((ArrayList) pager.x.b).add(pageListener);
        binding.buttonAction.setOnClickListener(new HomeClickListener(this, listener, 0));
        binding.buttonDetails.setOnClickListener(new HomeClickListener(this, listener, 1));
        binding.buttonFavorite.setOnClickListener(new HomeClickListener(this, listener, 2));
    }

    public final void showMovie(int i) {
        // The page index is stored in the shared PagerState before any lookup, even when no movie
        // is found.
        PagerState.position.set(i);
        List movies = this.movies;
        Movie movie;
        if (movies != null) {
            movie = (Movie) CollectionsKt.getOrNull(movies, i);
        } else {
            movie = null;
        }
        // selectedMovie is overwritten before the null check, so a missing movie clears the old
        // selection and the buttons do nothing.
        selectedMovie = movie;
        if (movie == null) {
            return;
        }
        ItemHomeMoviesBinding binding = this.binding;
        binding.textTitle.setText(movie.title);
        binding.textInfo.setText(movie.getInfo());
        binding.textType.setText(movie.type == MediaType.MOVIE ? 2132017663 : 2132017700);
        MaterialButton button = binding.buttonFavorite;
        if (movie.isFavorite) {
            button.setIconResource(2131231065);
            button.setText(2132017619);
            button.setIconTintResource(2131099716);
            // Returning here stops the not-favorite icon, text and tint below from overwriting the
            // favorite ones.
            return;
        }
        button.setIconResource(2131231064);
        button.setText(2132017358);
        button.setIconTintResource(2131099739);
    }

    public final void updateFavorite(long movieId, boolean isFavorite) {
        Iterable movies = this.movies;
        if (movies != null) {
            int i = 0;
            for (Object o : movies) {
                int next = i + 1;
                // i turns negative only after int overflow; in that case
                // CollectionsKt.throwIndexOverflow throws and ends the loop.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Movie movie = (Movie) o;
                // Only the first movie with a matching id is changed; an id that is not in the
                // list leaves everything untouched.
                if (movieId == movie.id) {
                    movie.isFavorite = isFavorite;
                    ((MovieAdapter) adapter$delegate.getValue()).e(i, movie);
                    showMovie(i);
                    return;
                }
                i = next;
            }
        }
    }
}
