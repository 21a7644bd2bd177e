/*
 * Told of a click on an episode row.
 */
package episodes;

import com.talbetix.domain.model.Episode;

public interface EpisodeListener {
    void onEpisodeClick(Episode episode);
}
