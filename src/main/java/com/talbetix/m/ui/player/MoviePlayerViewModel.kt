/*
 * Holds playback state for a movie player screen: the current Movie, a flow of PlayerEffect values
 * wrapped in StateWrapper, the list of EpisodeSource values, the current source, the stream URL
 * and the selected quality. Construction launches a network cache step on the IO dispatcher with
 * loading set to false. showNoPlayableSources posts a string-resource message and then sets the
 * NoPlayableSources effect.
 */
package com.talbetix.m.ui.player

import android.app.Application
import com.talbetix.domain.model.EpisodeSource
import com.talbetix.domain.model.Movie
import com.talbetix.domain.model.StreamUrl
import com.talbetix.m.R
import fd.Quality
import g6.PrefKeys
import hd.GetEpisodeDetailUseCase
import hd.GetEpisodeSourceUseCase
import i2.RepositoryFactory
import i2.u_2
import id.NetCacheUseCase
import id.NotixUseCase
import kd.CheckLocalUserUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import wd.BaseViewModel
import wd.StateWrapper
import wd.UiMessage

class MoviePlayerViewModel(
    private val getPlayerSourcesUseCase: GetEpisodeDetailUseCase,
    private val sourceFilter: GetEpisodeSourceUseCase,
    private val loginUserCase: CheckLocalUserUseCase,
    private val player: u_2,
    application: Application,
    scope: CoroutineScope,
    notixUseCase: NotixUseCase,
    netCacheUseCase: NetCacheUseCase,
    savedStateHandle: androidx.lifecycle.u_2,
    repositoryFactory: RepositoryFactory,
) : BaseViewModel() {

    private val mutableMovie = MutableStateFlow(Movie())

    private val mutableEffect = MutableStateFlow<StateWrapper<PlayerEffect>>(
        StateWrapper(PlayerEffect.Empty)
    )

    /**
     * Must be declared before selectedQuality, because Kotlin runs property initializers in order
     * and selectedQuality reads repository.quality.
     */
    private val repository = repositoryFactory.create()

    private val notixSource = notixUseCase.getNotixSource()

    /**
     * Read once when the view model is built, not on each request.
     */
    private val userAgent: String = PrefKeys.getUserAgent()

    private var streamUrl = StreamUrl(0)

    private var currentSource: EpisodeSource? = null

    /**
     * Takes the repository's quality as its first value; because it is a var, it can later differ
     * from the repository's value.
     */
    private var selectedQuality: Quality = repository.quality

    private val sources = mutableListOf<EpisodeSource>()

    private val isTv = savedStateHandle.p()

    init {
        launch(loading = false) {
            // The cache call takes the Application and runs on Dispatchers.IO, which keeps it off
            // the main thread.
            withContext(Dispatchers.IO) {
                netCacheUseCase.cache(application)
            }
        }
    }

    /**
     * Shows the message first and then replaces the effect with a new StateWrapper that holds
     * NoPlayableSources.
     */
    private suspend fun showNoPlayableSources() {
        showMessage(UiMessage.Res(R.string.msg_no_playable_sources))
        mutableEffect.value = StateWrapper(PlayerEffect.NoPlayableSources)
    }

    sealed interface PlayerEffect {
        object Empty : PlayerEffect
        /**
         * Prepare and ChangeUrl both carry a source and a position in milliseconds, while Stop and
         * NoPlayableSources carry no data.
         */
        data class Prepare(val source: EpisodeSource, val positionMs: Long) : PlayerEffect
        object Stop : PlayerEffect
        data class ChangeUrl(val source: EpisodeSource, val positionMs: Long) : PlayerEffect
        object NoPlayableSources : PlayerEffect
    }
}
