/*
 * Handles clicks on a continue-watching card of EpisodeViewHolder: $id 0 opens the item's movie
 * and $id 1 launches ContinueItemTask. Both read holder.episodeState when clicked, and both do
 * nothing if it or its movie is null.
 */
package home;

import android.view.View;

import com.talbetix.domain.model.Movie;
import com.talbetix.m.ui.home.FragmentHome;

import homemodel.ContinueItemTask;
import com.talbetix.m.ui.home.HomeViewModel;

import listeners.FragmentListener;

import model.WatchItem;

public final class MovieClickListener implements View.OnClickListener {
    public final int $id;
    public final EpisodeViewHolder holder;
    public final FragmentListener home;

    public MovieClickListener(EpisodeViewHolder holder, FragmentListener home, int id) {
        $id = id;
        this.holder = holder;
        this.home = home;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$id) {
            case 0:
                {
                    WatchItem episodeState = holder.episodeState;
                    if (episodeState != null) {
                        Movie movie = episodeState.movie;
                        if (movie != null) {
                            FragmentListener home = this.home;
                            ((FragmentHome) home.target).openMovie(movie);
                        }
                    }
                    return;
                }
            default:
                {
                    WatchItem episodeState = holder.episodeState;
                    if (episodeState != null && episodeState.movie != null) {
                        FragmentListener home = this.home;
                        FragmentHome fragment = (FragmentHome) home.target;
                        HomeViewModel viewModel = fragment.getViewModel();
                        // The whole WatchItem is passed rather than just its movie, so the task
                        // also receives the stored season, episode and progress.
                        viewModel.launch(false, new ContinueItemTask(episodeState, viewModel, null));
                    }
                    return;
                }
        }
    }
}
