/*
 * Click listener chosen by code. 5: a movie card sends its movie to the MovieItemListener. 6: a
 * category row's more button hands its category to the FragmentHome. 7: a continue-watching card's
 * options button removes its item from continue watching.
 */
package common;

import android.view.View;

import com.talbetix.m.ui.home.FragmentHome;

import home.CategoryHolder;
import home.EpisodeAdapter;
import home.EpisodeViewHolder;
import home.MediaViewHolder;

import homemodel.MovieItemListener;

import model.CategoryRow;
import model.WatchItem;

public final class HolderClickListener implements View.OnClickListener {
    public final Object owner;
    public final int code;
    public final Object arg;

    public HolderClickListener(Object owner, int code, Object arg) {
        this.owner = owner;
        this.code = code;
        this.arg = arg;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 5: {
                Object item = ((MediaViewHolder) owner).item;
                if (item != null) {
                    ((MovieItemListener) arg).onItemClick(item);
                }
                return;
            }
            case 6: {
                CategoryRow category = ((CategoryHolder) owner).category;
                if (category != null) {
                    ((FragmentHome) arg).openCategory(category);
                }
                return;
            }
            default: {
                WatchItem item = ((EpisodeViewHolder) arg).episodeState;
                if (item != null) {
                    ((FragmentHome) ((EpisodeAdapter) owner).listener.target).removeContinueWatch(item);
                }
            }
        }
    }
}
