/*
 * Holds the history use case, a history list flow that starts empty and the current filter, which
 * defaults to showing all entries.
 */
package com.talbetix.m.ui.history.page;

import media.HistoryFilter;

import kotlinx.coroutines.flow.MutableStateFlow;

import usecase.HistoryUseCase;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.StateFlowKt;

import wd.BaseViewModel;

public final class PageHistoryViewModel extends BaseViewModel {

    public final HistoryUseCase historyUseCase;

    public final MutableStateFlow _historyState;

    public HistoryFilter filter;

    public PageHistoryViewModel(HistoryUseCase historyUseCase) {
        this.historyUseCase = historyUseCase;

        // Empty list until something sets a value on the flow.
        this._historyState = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
        // ALL is the starting filter.
        this.filter = HistoryFilter.ALL;
    }
}
