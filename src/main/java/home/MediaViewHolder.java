/*
 * One holder class serves two row layouts. The first constructor binds a movie card and sets $id
 * to 0, and the second binds an episode row and sets $id to 1. bind switches on $id to cast
 * binding and extra to the matching types. Movie cards load their image through a loader request
 * built on each bind. Episode rows push the item into the data binding and ask it to refresh.
 * Clicks are wired once per constructor.
 */
package home;

import androidx.appcompat.widget.AppCompatImageView;

import base.ItemViewHolder;
import base.ViewClickListener;

import com.talbetix.domain.model.Episode;
import com.talbetix.domain.model.Movie;

import common.HolderClickListener;

import databinding.ItemEpisodeBinding;
import databinding.ItemMovieBinding;

import episodes.EpisodeListener;

import homemodel.MovieItemListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import provider.HolderValueProvider;

public final class MediaViewHolder extends ItemViewHolder {
    public final int $id;
    public final W.g_2 binding;
    // Lazy flag for the movie layout, the listener for the episode layout
    public final Object extra;

    public MediaViewHolder(ItemMovieBinding binding, MovieItemListener listener) {
        $id = 0;
        Intrinsics.checkNotNullParameter(listener, "listener");
        super(binding);
        this.binding = binding;
        // HolderValueProvider with code 5 computes the lazy flag on the first getValue, which
        // happens in the first bind.
        HolderValueProvider provider = new HolderValueProvider(5, this);
        extra = LazyKt.lazy(provider);
        binding.imageThumbnail.setOnClickListener(new HolderClickListener(this, 5, listener));
    }

    @Override
    public final void bind(Object o) {
        switch ($id) {
            case 0:
                {
                    Movie movie = (Movie) o;
                    String thumbnail = movie.thumbnail;
                    ItemMovieBinding binding = (ItemMovieBinding) this.binding;
                    item = movie;
                    // Both branches build a request for the chosen URL targeting imageThumbnail
                    // and hand it to the loader; only the choice of URL differs.
                    if ((Boolean) ((Lazy) this.extra).getValue()) {
                        AppCompatImageView view = binding.imageThumbnail;
                        Intrinsics.checkNotNullExpressionValue(view, "imageThumbnail");
                        String poster = movie.poster;
                        // Falls back to a larger thumbnail when there is no poster
                        String s = m8.e_2.R(poster) ? StringsKt.replace(thumbnail, "200x300", "300x450", false) : poster;
                        m1.j loader = m1.a_2.a(view.getContext());
                        w1.i_2 request = new w1.i_2(view.getContext());
                        request.c = s;
                        request.b(view);
                        loader.b(request.a());
                    } else {
                        AppCompatImageView view = binding.imageThumbnail;
                        Intrinsics.checkNotNullExpressionValue(view, "imageThumbnail");
                        // Without the flag the poster is ignored, and only the thumbnail, passed
                        // through G with the two size strings, is loaded.
                        String s = StringsKt.replace(thumbnail, "200x300", "300x450", false);
                        m1.j loader = m1.a_2.a(view.getContext());
                        w1.i_2 request = new w1.i_2(view.getContext());
                        request.c = s;
                        request.b(view);
                        loader.b(request.a());
                    }
                    return;
                }
            default:
                {
                    Episode episode = (Episode) o;
                    item = episode;
                    ItemEpisodeBinding binding = (ItemEpisodeBinding) this.binding;
                    binding.episode = episode;
                    // dirtyFlags is read and rewritten under the binding's own lock, so a change
                    // to other bits is not lost before D(2) and X() run.
                    synchronized (binding) {
                        binding.dirtyFlags |= 1L;
                    }
                    binding.D(2);
                    binding.X();
                    return;
                }
        }
    }

    public MediaViewHolder(ItemEpisodeBinding binding, EpisodeListener listener) {
        $id = 1;
        Intrinsics.checkNotNullParameter(listener, "listener");
        super(binding);
        this.binding = binding;
        this.extra = listener;
        binding.r.setOnClickListener(new ViewClickListener(2, this));
    }
}
