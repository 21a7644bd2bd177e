/*
 * Holds state for an episode list screen: a private, mutable list of episodes that is exposed
 * read-only as uiState, a flow of player actions that starts as Empty, and the current movie. Each
 * player-config question is passed straight to the config use case on every call, so nothing is
 * cached here.
 */
package com.talbetix.m.ui.episodelist

import com.talbetix.domain.model.Episode
import com.talbetix.domain.model.Movie
import dd.Downloader
import com.talbetix.domain.type.MediaType as PlayerType
import kotlinx.coroutines.flow.MutableStateFlow
import hd.AddToHistoryUseCase
import hd.CheckPlayerUseCase
import hd.PlayerConfigUseCase
import kd.GetLocalUserUseCase
import id.IsShowSelectPlayerUseCase
import kotlinx.coroutines.flow.asStateFlow
import wd.BaseViewModel
import wd.StateWrapper

class EpisodeListViewModel(
    private val checkPlayerUseCase: CheckPlayerUseCase,
    private val addToHistoryUseCase: AddToHistoryUseCase,
    private val isShowSelectPlayerUseCase: IsShowSelectPlayerUseCase,
    private val getLocalUserUseCase: GetLocalUserUseCase,
    private val playerConfigsUseCase: PlayerConfigUseCase
) : BaseViewModel() {

    /**
     * Play and SelectPlayer carry both the movie and the episode, so whoever handles the action
     * needs no other state; Empty is the idle value.
     */
    sealed interface PlayerAction {
        data class Play(val movie: Movie, val episode: Episode) : PlayerAction
        data class SelectPlayer(val movie: Movie, val episode: Episode, val external: Boolean) :
            PlayerAction

        data class Download(val downloader: Downloader, val episode: Episode) : PlayerAction
        object Empty : PlayerAction
    }

    /**
     * Only this view model can change the list; it starts empty until episodes are assigned.
     */
    private val loadingState = MutableStateFlow<List<Episode>>(emptyList())
    val uiState = loadingState.asStateFlow()

    /**
     * Wrapping Empty in StateWrapper gives collectors a defined value before any action is posted.
     */
    val actions = MutableStateFlow(StateWrapper<PlayerAction>(PlayerAction.Empty))

    /**
     * Starts as Movie(-1L) until the screen assigns the real movie.
     */
    var movie: Movie = Movie(-1L)

    /**
     * Reads player config on each call and reports whether playerType must play in an external player.
     */
    suspend fun isForceExternalPlayer(
        playerType: PlayerType
    ): Boolean {
        return playerConfigsUseCase.isForceExternal(playerType)
    }
}
