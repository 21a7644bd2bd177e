/*
 * Click listener chosen by code. Code 2: an episode row click sends the row's episode to its
 * EpisodeListener.
 */
package base;

import android.view.View;

import com.talbetix.domain.model.Episode;

import episodes.EpisodeListener;

import home.MediaViewHolder;

public final class ViewClickListener implements View.OnClickListener {
    public final int code;
    public final MediaViewHolder holder;

    public ViewClickListener(int code, MediaViewHolder holder) {
        this.code = code;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (code == 2 && holder.item != null) {
            ((EpisodeListener) holder.extra).onEpisodeClick((Episode) holder.item);
        }
    }
}
