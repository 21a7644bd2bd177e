/*
 * Holds the movie repository, a movie list flow that starts empty, a loading flag that starts as a
 * wrapped false, and the sort order, which defaults to LATEST.
 */
package com.talbetix.m.ui.movies;

import kotlinx.coroutines.Job;

import media.MovieSortOrder;

import kotlinx.coroutines.flow.MutableStateFlow;

import usecase.MovieRepository;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.StateFlowKt;

import wd.BaseViewModel;
import wd.StateWrapper;

public final class PageMoviesViewModel extends BaseViewModel {

    public final MovieRepository movieRepository;

    public final MutableStateFlow _moviesState;
    public final MutableStateFlow _loadingState;

    public MovieSortOrder sortOrder;

    public Job loadJob;

    public PageMoviesViewModel(MovieRepository movieRepository) {
        this.movieRepository = movieRepository;

        // Empty until something sets a value on the flow.
        this._moviesState = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
        this._loadingState = StateFlowKt.MutableStateFlow(new StateWrapper<>(false));

        // Latest-first is the starting order until something replaces this field.
        this.sortOrder = MovieSortOrder.LATEST;
    }
}
