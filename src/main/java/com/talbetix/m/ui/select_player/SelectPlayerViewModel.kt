/*
 * Loads a source list into sourceState when the view model is created, and fetches one episode's
 * detail on request. getEpisodeDetail first records movieId, then stores the result both in the
 * episodeSource field and as a GetEpisode state in episodeState. Failures of either request go to
 * onError.
 */
package com.talbetix.m.ui.select_player

import com.talbetix.domain.model.Episode
import com.talbetix.domain.model.EpisodeSource
import com.talbetix.domain.model.Movie
import com.talbetix.domain.type.MediaType as PlayerType
import hd.AddToHistoryUseCase
import hd.GetEpisodeDetailUseCase
import hd.GetEpisodeSourceUseCase
import id.GetMovieSourceUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import wd.BaseViewModel
import wd.StateWrapper

class SelectPlayerViewModel(
    private val sourceUseCase: GetMovieSourceUseCase,
    private val addToHistoryUseCase: AddToHistoryUseCase,
    private val linkUseCase: GetEpisodeSourceUseCase,
    private val episodeSourceUseCase: GetEpisodeDetailUseCase
) : BaseViewModel() {
    val sourceState = MutableStateFlow<List<Any>>(emptyList())

    var episodeSource: EpisodeSource? = null
    val episodeState = MutableStateFlow<StateWrapper<EpisodeState>>(StateWrapper(EpisodeState.Idle))

    var movieId = ""

    sealed interface EpisodeState {
        object Idle : EpisodeState
        data class GetEpisode(val episode: EpisodeSource) : EpisodeState
    }

    init {
        launch(loading = true) {
            sourceUseCase.execute()
                .onSuccess { sourceState.value = it.source }
                .onFailure { onError(it) }
        }
    }

    fun getEpisodeDetail(
        episode: Episode,
        movie: Movie
    ) {
        // movieId holds the title only for MOVIE-type items and is reset to empty for any other
        // type, before the request starts.
        movieId = if (movie.type == PlayerType.MOVIE) movie.title else ""
        launch(loading = true) {
            episodeSourceUseCase.execute(episode.id)
                .onSuccess {
                    // The detail is kept in this field as well as in the state, so it can be read
                    // directly after the state has been consumed.
                    episodeSource = it
                    episodeState.value = StateWrapper(EpisodeState.GetEpisode(it))
                }
                .onFailure { onError(it) }
        }
    }
}
