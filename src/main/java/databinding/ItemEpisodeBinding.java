/*
 * Binding of an episode row (layout item_episode): the root TextView shows the episode variable's
 * title when the bindings run.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import com.talbetix.domain.model.Episode;

public class ItemEpisodeBinding extends W.g_2 {
    public Episode episode;
    public long dirtyFlags;

    public ItemEpisodeBinding(View root) {
        super(root);
    }

    @Override
    public void executeBindings() {
        Episode episode;
        synchronized (this) {
            episode = this.episode;
            dirtyFlags = 0L;
        }
        ((TextView) r).setText(episode != null ? episode.title : null);
    }
}
