/*
 * Keeps the history repository and a loading flag, exposed read-only as loading, that starts as a
 * wrapped false.
 */
package com.talbetix.m.ui.history;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import usecase.HistoryRepository;

import wd.BaseViewModel;
import wd.StateWrapper;

public final class HistoryViewModel extends BaseViewModel {

    public final HistoryRepository historyRepository;

    public final MutableStateFlow _loadingState;
    public final StateFlow loading;

    public HistoryViewModel(HistoryRepository repository) {
        historyRepository = repository;

        // The wrapped false is the starting value; loading reflects every later value set on
        // _loadingState.
        _loadingState = StateFlowKt.MutableStateFlow(new StateWrapper<>(false));
        loading = FlowKt.asStateFlow(_loadingState);
    }
}
