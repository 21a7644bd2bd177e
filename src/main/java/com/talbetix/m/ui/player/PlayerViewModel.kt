/*
 * Holds the state of the player screen: a StateFlow of wrapped Action values, the current movie
 * and source, the season list with the selected season, and a player config read from settings at
 * construction. Creation starts one background job that runs the net cache use case on
 * Dispatchers.IO. playNextSeason walks the season list in reverse, makes the next season current
 * and plays its first episode through playEpisode, which hands the episode and this view model to
 * playEpisodeBlock. seasons and currentSeason must be filled before playNextSeason can advance.
 */
package com.talbetix.m.ui.player

import android.app.Application
import androidx.lifecycle.u_2
import mf.ConnectivityChecker
import com.talbetix.domain.model.Episode
import com.talbetix.domain.model.EpisodeSource
import com.talbetix.domain.model.Movie
import com.talbetix.domain.model.Season
import com.talbetix.domain.model.StreamUrl
import dd.NotixFlow
import fd.PlayerConfig
import g6.PrefKeys
import hd.GetEpisodeDetailUseCase
import hd.GetSeasonsUseCase
import i2.EpisodeRepository
import i2.SettingsRepository
import id.NetCacheUseCase
import id.NotixUseCase
import kd.CheckLocalUserUseCase
import ne.playEpisodeBlock
import wd.BaseViewModel
import wd.StateWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class PlayerViewModel(
    val getSeasonsUseCase: GetSeasonsUseCase,
    val getEpisodeDetailUseCase: GetEpisodeDetailUseCase,
    private val loginUserCase: CheckLocalUserUseCase,
    private val episodeRepository: EpisodeRepository,
    application: Application,
    connectivityChecker: ConnectivityChecker,
    notixUseCase: NotixUseCase,
    netCacheUseCase: NetCacheUseCase,
    settingsRepository: SettingsRepository,
    savedState: u_2
) : BaseViewModel() {
    /**
     * Starts at Idle, and every value is wrapped in StateWrapper.
     */
    val actionState = MutableStateFlow<StateWrapper<Action>>(StateWrapper(Action.Idle))
    var movie: Movie? = null
    var source: EpisodeSource? = null
    val currentSeason = MutableStateFlow(Season())
    private val isLastSeason = MutableStateFlow(false)
    val seasons = arrayListOf<Season>()
    private val playerSettings = settingsRepository.playerSettings()
    /**
     * Copied once from the settings object when the view model is built, but being a var it can be
     * replaced later.
     */
    var playerConfig: PlayerConfig = playerSettings.playerConfig
    private val userToken = PrefKeys.userToken
    private val history = arrayListOf<StreamUrl>()
    var streamUrl: StreamUrl = StreamUrl()
    private val isPremium = savedState.p()
    val notix: NotixFlow = notixUseCase()

    init {
        launch(false) {
            // Runs the net cache work on the IO dispatcher rather than the launching context.
            withContext(Dispatchers.IO) {
                netCacheUseCase(application)
            }
        }
    }

    sealed interface Action {
        object Idle : Action
        object FirstLoad : Action
        data class PrepareItem(val source: EpisodeSource, val positionMs: Long) : Action
        data class ReplaceItem(val source: EpisodeSource, val positionMs: Long) : Action
        data class ChangeUrl(val source: EpisodeSource, val positionMs: Long) : Action
        data class SourceNotFound(val episode: Episode) : Action
    }

    /**
     * Gives an empty string when there is no source or the source has a null url.
     */
    fun getSourceUrl() = source?.url.orEmpty()

    /**
     * Moves to the season following the current one in reversed list order and plays it;
     * seasons without episodes are skipped.
     */
    fun playNextSeason() {
        // asReversed is a live view, so this walk sees the current contents of seasons. Example:
        // seasons [S1, S2, S3] reverse to [S3, S2, S1]. With S2 current (index 1) the next season
        // is S1, and with S1 current (index 2, the last index) isLastSeason is set instead.
        val reversedSeasons = seasons.asReversed()
        reversedSeasons.forEachIndexed { index, season ->
            if (currentSeason.value.id == season.id) {
                if (reversedSeasons.lastIndex == index) {
                    isLastSeason.value = true
                } else if (reversedSeasons.lastIndex > index) {
                    currentSeason.value = reversedSeasons[index + 1]
                    val episodes = currentSeason.value.episodes
                    if (episodes.isNotEmpty()) {
                        playEpisode(episodes.first())
                    } else {
                        // currentSeason already points at the empty season, so the recursive call
                        // starts from it and moves one further. Several empty seasons in a row add
                        // one call each.
                        playNextSeason()
                    }
                }
                // Stops at the first season whose id matches; if none matches, nothing changes.
                return
            }
        }
    }

    fun playEpisode(episode: Episode) {
        launch(true, playEpisodeBlock(episode, this, null))
    }
}
