package com.talbetix.m.ui.movies;

import coroutines.Job;

import media.MovieSortOrder;

import flow.MutableStateFlow;

import usecase.MovieRepository;

import collections.EmptyList;

import stateflows.StateFlowFactory;

import base.BaseViewModel;
import base.StateWrapper;

public final class PageMoviesViewModel extends BaseViewModel {

    public final MovieRepository movieRepository;

    public final MutableStateFlow _moviesState;
    public final MutableStateFlow _loadingState;

    public MovieSortOrder sortOrder;

    public Job loadJob;

    public PageMoviesViewModel(MovieRepository movieRepository) {
        this.movieRepository = movieRepository;

        // Movies start as an empty list and loading starts false. The default sort is newest
        // first.
        this._moviesState = StateFlowFactory.create(EmptyList.INSTANCE);
        this._loadingState = StateFlowFactory.create(new StateWrapper<>(false));

        this.sortOrder = MovieSortOrder.LATEST;
    }
}
