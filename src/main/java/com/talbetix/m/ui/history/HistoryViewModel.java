package com.talbetix.m.ui.history;

import kotlinx.coroutines.flow.MutableStateFlow;
import flow.ReadOnlyFlow;

import usecase.HistoryRepository;

import stateflows.StateFlowFactory;

import wd.BaseViewModel;
import wd.StateWrapper;

public final class HistoryViewModel extends BaseViewModel {

    public final HistoryRepository historyRepository;

    public final MutableStateFlow _loadingState;
    public final ReadOnlyFlow loading;

    public HistoryViewModel(HistoryRepository repository) {
        historyRepository = repository;

        // Loading starts as a false wrapper. It is exposed read-only through loading.
        _loadingState = StateFlowFactory.create(new StateWrapper<>(false));
        loading = new ReadOnlyFlow<>(_loadingState);
    }
}
