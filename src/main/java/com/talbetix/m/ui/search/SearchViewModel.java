/*
 * Holds the search, suggestion and history collaborators, a result list flow that starts empty,
 * and a loading flag that starts false.
 */
package com.talbetix.m.ui.search;

import kotlinx.coroutines.flow.MutableStateFlow;

import hd.SearchHistory;
import hd.SearchMoviesUseCase;
import hd.SearchSuggestionUseCase;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.StateFlowKt;

import wd.BaseViewModel;
import wd.StateWrapper;

public final class SearchViewModel extends BaseViewModel {
    public final SearchMoviesUseCase searchMoviesUseCase;
    public final SearchSuggestionUseCase searchSuggestionUseCase;
    public final SearchHistory searchHistory;
    public final MutableStateFlow state;
    public final MutableStateFlow isLoading;

    public SearchViewModel(SearchMoviesUseCase searchMoviesUseCase, SearchSuggestionUseCase searchSuggestionUseCase, SearchHistory searchHistory) {
        this.searchMoviesUseCase = searchMoviesUseCase;
        this.searchSuggestionUseCase = searchSuggestionUseCase;
        this.searchHistory = searchHistory;
        // Unlike the loading flag, results are held as a bare list, not inside a StateWrapper.
        this.state = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
        this.isLoading = StateFlowKt.MutableStateFlow(new StateWrapper(Boolean.FALSE));
    }

    /**
     * Handles to the suggestion and search coroutines and the last query; all are null until
     * assigned.
     */
    public Job suggestJob;
    public Job searchJob;
    public CharSequence query;
}
