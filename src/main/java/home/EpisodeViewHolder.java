/*
 * Binds a continue-watching card from a WatchItem. bind keeps the item for MovieClickListener,
 * labels the continue button by media type, sets the progress, loads the movie thumbnail and shows
 * a quality tag for movies only. The thumbnail opens the movie and the continue button resumes it.
 */
package home;

import android.view.View;
import android.widget.TextView;

import base.BaseViewHolder;

import com.google.android.material.imageview.ShapeableImageView;
import com.talbetix.domain.model.Movie;
import com.talbetix.domain.type.MediaType;

import databinding.ItemContinueWatchingBinding;

import kotlin.jvm.internal.Intrinsics;

import listeners.FragmentListener;

import model.WatchItem;

public final class EpisodeViewHolder extends BaseViewHolder {
    public WatchItem episodeState;
    public final ItemContinueWatchingBinding binding;

    public EpisodeViewHolder(ItemContinueWatchingBinding binding, FragmentListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        super(binding);
        this.binding = binding;
        binding.imageThumbnail.setOnClickListener(new MovieClickListener(this, listener, 0));
        binding.buttonContinue.setOnClickListener(new MovieClickListener(this, listener, 1));
    }

    @Override
    public final void bind(Object o) {
        WatchItem state = (WatchItem) o;
        episodeState = state;
        Movie movie = state.movie;
        MediaType type = null;
        MediaType mediaType;
        if (movie != null) {
            mediaType = movie.type;
        } else {
            mediaType = null;
        }
        int mapped;
        // A missing movie gives -1, which matches neither button case.
        if (mediaType == null) {
            mapped = -1;
        } else {
            mapped = MediaTypeMapping.$SwitchMap$com$talbetix$domain$type$MediaType[mediaType.ordinal()];
        }
        ItemContinueWatchingBinding binding = this.binding;
        // Case 1 uses a fixed label and case 2 formats season and episode; for example, season 2
        // episode 7 passes 2 and 7 to the string. Any other value keeps the button text from the
        // previous bind.
        if (mapped != 1) {
            if (mapped == 2) {
                binding.buttonContinue.setText(binding.r.getContext().getString(2132017341, Integer.valueOf(state.season), Integer.valueOf(state.episode)));
            }
        } else {
            binding.buttonContinue.setText(2132017629);
        }
        g4.d_2 progressIndicator = binding.progressIndicator;
        TextView textTag = binding.textTag;
        progressIndicator.setProgress(state.progress);
        ShapeableImageView thumbnail = binding.imageThumbnail;
        Intrinsics.checkNotNullExpressionValue(thumbnail, "imageThumbnail");
        String s = movie != null ? movie.thumbnail : null;
        m1.j loader = m1.a_2.a(thumbnail.getContext());
        w1.i_2 request = new w1.i_2(thumbnail.getContext());
        request.c = s;
        request.b(thumbnail);
        loader.b(request.a());
        Intrinsics.checkNotNullExpressionValue(textTag, "textTag");
        // The tag is hidden first so a recycled card never keeps a tag from
        // another item.
        textTag.setVisibility(View.GONE);
        // type is null, so a null movie never equals MOVIE and movie.quality is read only when a
        // movie exists.
        if ((movie != null ? movie.type : type) == MediaType.MOVIE) {
            textTag.setVisibility(m8.e_2.R(movie.quality) ? View.GONE : View.VISIBLE);
            textTag.setText(movie.quality);
        }
    }
}
