/*
 * Chip group listener chosen by code. 14: the genre row lists the movies of its checked genre chip
 * (all of the row's movies while no chip is checked).
 */
package callbacks;

import android.widget.TextView;

import com.google.android.material.chip.ChipGroup;
import com.talbetix.domain.model.Movie;

import home.GenreAdapter;
import home.GenreRowHolder;

import java.util.ArrayList;
import java.util.List;

import model.GenreRow;

public final class ChipCheckedCallback implements ChipGroup.OnCheckedStateChangeListener {
    public final int code;
    public final GenreRowHolder holder;

    public ChipCheckedCallback(int code, GenreRowHolder holder) {
        this.code = code;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(ChipGroup group, List<Integer> checkedIds) {
        GenreRow row = holder.state;
        if (code != 14 || row == null) {
            return;
        }
        List<Movie> movies = row.movies;
        TextView chip = checkedIds.isEmpty() ? null : group.findViewById(checkedIds.get(0));
        if (chip != null) {
            String genre = chip.getText().toString();
            movies = new ArrayList<>();
            for (Movie movie : row.movies) {
                if (movie.genres.contains(genre)) {
                    movies.add(movie);
                }
            }
        }
        ((GenreAdapter) holder.adapter$delegate.getValue()).submitList(new ArrayList<Object>(movies));
    }
}
