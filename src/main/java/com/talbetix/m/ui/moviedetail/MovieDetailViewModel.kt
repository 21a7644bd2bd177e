/*
 * Holds the state of a movie detail screen. There is a public read-only detailState flow that
 * starts at Action.Idle, a private flow of Effect values wrapped in StateWrapper, and a watch-list
 * status that starts hidden. The injected use cases cover loading details, adding to and removing
 * from the watch list, history, player choice and player config. isForceExternalPlayer passes a
 * media type straight to the player config use case.
 */
package com.talbetix.m.ui.moviedetail

import androidx.lifecycle.u_2
import com.talbetix.domain.model.Movie
import dd.Downloader
import com.talbetix.domain.type.MediaType as PlayerType
import hd.AddToHistoryUseCase
import hd.AddToWatchListUseCase
import hd.GetMovieDetailUseCase
import hd.PlayerConfigUseCase
import hd.RemoveFromWatchListUseCase
import id.DetailNotixUseCase
import id.IsShowSelectPlayerUseCase
import jd.TraktCacheUseCase
import kd.CheckLocalUserUseCase
import kd.GetLocalWatchListUseCase
import kd.InWatchListUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import wd.BaseViewModel
import wd.StateWrapper

class MovieDetailViewModel(
    private val getMovieDetailUseCase: GetMovieDetailUseCase,
    private val checkLoginUserCase: CheckLocalUserUseCase,
    private val addToWatchListUseCase: AddToWatchListUseCase,
    private val addToHistoryUseCase: AddToHistoryUseCase,
    private val removeFromWatchListUseCase: RemoveFromWatchListUseCase,
    private val getLocalWatchListUseCase: GetLocalWatchListUseCase,
    private val isShowSelectPlayerUseCase: IsShowSelectPlayerUseCase,
    private val scope: CoroutineScope,
    private val notixUseCase: DetailNotixUseCase,
    private val traktCacheUseCase: TraktCacheUseCase,
    private val inWatchListUseCase: InWatchListUseCase,
    private val playerConfigsUseCase: PlayerConfigUseCase,
    savedStateHandle: u_2,
) : BaseViewModel() {

    /**
     * Starts at Idle so that collectors of detailState always get a value, and only this class can
     * write to it.
     */
    private val mutableDetailState = MutableStateFlow<Action>(Action.Idle)
    val detailState = mutableDetailState.asStateFlow()

    private val isTv = savedStateHandle.p()

    /**
     * Starts at Effect.Empty inside a StateWrapper, so the flow has a value before any real effect
     * is set.
     */
    private val mutableEffect = MutableStateFlow<StateWrapper<Effect>>(StateWrapper(Effect.Empty))

    /**
     * Starts at HIDE, before any watch-list check has set UNCHECKED or CHECKED.
     */
    private val mutableWatchListStatus = MutableStateFlow(WatchListStatus.HIDE)

    private var initialized = false

    /**
     * Null until a movie is assigned, so any reader must handle the null case.
     */
    private var movie: Movie? = null

    /**
     * Asks the one player config on every call whether the type must play in an external
     * player.
     */
    private suspend fun isForceExternalPlayer(type: PlayerType): Boolean {
        val playerSupportChecker = playerConfigsUseCase
        return playerSupportChecker.isForceExternal(
            type = type
        )
    }

    /**
     * GetDetail carries the whole Movie, while both watch-list actions carry only an inWatchList
     * flag.
     */
    sealed class Action {
        data class UpdateWatchList(val inWatchList: Boolean) : Action()
        data class GetDetail(val movie: Movie) : Action()
        data class UpdateWatchListState(val inWatchList: Boolean) : Action()
        object Idle : Action()
    }

    sealed interface Effect {
        object Empty : Effect
        /**
         * SelectPlayer pairs the movie with an external flag, Play carries only the movie, and
         * Download carries a Downloader.
         */
        data class SelectPlayer(val movie: Movie, val external: Boolean) : Effect
        data class Download(val downloader: Downloader) : Effect
        data class Play(val movie: Movie) : Effect
    }

    enum class WatchListStatus {
        HIDE,
        UNCHECKED,
        CHECKED
    }
}
