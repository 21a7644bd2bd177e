/*
 * Drives the home screen by loading home content once, at creation, with the loader shown, then
 * publishing it in uiState with its Boolean set to false. Login status is read again on every
 * access, the watch list starts in Loading, and actions start as Empty. loadJob keeps the running
 * load, so it can be cancelled before another load starts. Player-config checks go straight to the
 * config use case on each call.
 */
package com.talbetix.m.ui.home

import kotlinx.coroutines.Job
import com.talbetix.domain.model.Movie
import dd.WatchListState
import com.talbetix.domain.type.MediaType as PlayerType
import kotlinx.coroutines.flow.MutableStateFlow
import hd.AddToHistoryUseCase
import hd.AddToWatchListUseCase
import hd.GetCurrentUserUseCase
import hd.HomeUseCase
import hd.PlayerConfigUseCase
import hd.RemoveContinueWatchUseCase
import hd.RemoveFromWatchListUseCase
import id.IsShowSelectPlayerUseCase
import kd.CheckLocalUserUseCase
import kd.GetLocalUserUseCase
import kd.GetLocalWatchListUseCase
import kd.InWatchListUseCase
import wd.BaseViewModel
import wd.StateWrapper

class HomeViewModel(
    private val checkLoginUserCase: CheckLocalUserUseCase,
    private val homeUseCase: HomeUseCase,
    private val getLocalUserUseCase: GetLocalUserUseCase,
    val addToWatchListUseCase: AddToWatchListUseCase,
    private val addToHistoryUseCase: AddToHistoryUseCase,
    val removeFromWatchListUseCase: RemoveFromWatchListUseCase,
    private val getLocalWatchListUseCase: GetLocalWatchListUseCase,
    val isShowSelectPlayerUseCase: IsShowSelectPlayerUseCase,
    private val removeContinueWatchUseCase: RemoveContinueWatchUseCase,
    private val getCurrentUser: GetCurrentUserUseCase,
    private val inWatchListUseCase: InWatchListUseCase,
    private val playerConfigsUseCase: PlayerConfigUseCase
) : BaseViewModel() {

    /**
     * This is a custom getter, so each read asks the use case again instead of storing a result.
     */
    val isLoggedIn get() = checkLoginUserCase.isLoggedIn()

    /**
     * The first part holds the home items as untyped Any entries; the Boolean starts false and is
     * set false again after a load.
     */
    val uiState = MutableStateFlow(Pair<List<Any>, Boolean>(emptyList(), false))
    /**
     * Starts in Loading with no items.
     */
    val watchListState = MutableStateFlow(WatchListState.Loading(emptyList()))
    /**
     * Starts at Empty, so observers have a value before any Play or SelectPlayer is posted.
     */
    val actions = MutableStateFlow(StateWrapper<HomeAction>(HomeAction.Empty))

    private var job: Job? = null
    /**
     * Handle to the home load launched in init; it is kept so the cancel-then-launch order can
     * stop an earlier load.
     */
    private var loadJob: Job? = null

    init {
        loadJob?.cancel()
        // Loads the home content with the loader shown
        loadJob = launch(loading = true) {
            // Replacing the whole pair in one assignment means collectors never see the new list
            // paired with a stale flag.
            uiState.value = Pair(homeUseCase(), false)
        }
    }

    /**
     * Reads player config on each call and reports whether playerType must play in an external player.
     */
    suspend fun isForceExternalPlayer(
        playerType: PlayerType
    ): Boolean {
        return playerConfigsUseCase.isForceExternal(playerType)
    }

    /**
     * Home actions carry only the movie, whereas the episode list's actions also carry an episode.
     */
    sealed interface HomeAction {
        data class Play(val movie: Movie) : HomeAction
        data class SelectPlayer(val movie: Movie, val external: Boolean) : HomeAction
        object Empty : HomeAction
    }
}
