/*
 * Handles the three buttons of HomeMoviesHolder, chosen by $id: 0 launches a movie action, 1 opens
 * the movie and 2 toggles its favorite state. Every case reads holder.selectedMovie at click time,
 * so a click acts on the page currently selected and does nothing while no movie is selected.
 */
package home;

import android.view.View;

import com.talbetix.domain.model.Movie;
import com.talbetix.m.ui.home.FragmentHome;

import homemodel.AddFavoriteTask;
import com.talbetix.m.ui.home.HomeViewModel;
import homemodel.MovieActionTask;
import homemodel.RemoveFavoriteTask;

public final class HomeClickListener implements View.OnClickListener {
    public final int $id;
    public final HomeMoviesHolder holder;
    public final FragmentHome home;

    public HomeClickListener(HomeMoviesHolder holder, FragmentHome home, int id) {
        $id = id;
        this.holder = holder;
        this.home = home;
    }

    @Override
    public final void onClick(View view) {
        switch ($id) {
            case 0:
                {
                    Movie selectedMovie = this.holder.selectedMovie;
                    if (selectedMovie != null) {
                        FragmentHome home = this.home;
                        HomeViewModel viewModel = home.getViewModel();
                        viewModel.launch(false, new MovieActionTask(viewModel, selectedMovie, null));
                    }
                    return;
                }
            case 1:
                {
                    Movie selectedMovie = this.holder.selectedMovie;
                    if (selectedMovie != null) {
                        this.home.openMovie(selectedMovie);
                    }
                    return;
                }
            default:
                {
                    HomeMoviesHolder holder = this.holder;
                    Movie selectedMovie = holder.selectedMovie;
                    if (selectedMovie != null) {
                        FragmentHome home = this.home;
                        // While the view model's busy value is true no task is launched and the
                        // favorite state is left as it is.
                        if (!(Boolean) home.getViewModel().busy.getValue()) {
                            // Add or remove is chosen from isFavorite before updateFavorite
                            // inverts it, so the task matches the state the user saw.
                            if (selectedMovie.isFavorite) {
                                HomeViewModel viewModel = home.getViewModel();
                                viewModel.launch(true, new RemoveFavoriteTask(viewModel, selectedMovie, null));
                            } else {
                                HomeViewModel viewModel = home.getViewModel();
                                viewModel.launch(true, new AddFavoriteTask(viewModel, selectedMovie, null));
                            }
                            // Inverts the flag in the holder's list and calls showMovie synchronously,
                            // so the favorite button changes right away.
                            holder.updateFavorite(selectedMovie.id, !selectedMovie.isFavorite);
                        }
                    }
                    return;
                }
        }
    }
}
