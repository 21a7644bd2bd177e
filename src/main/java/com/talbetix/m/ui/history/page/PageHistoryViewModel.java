package com.talbetix.m.ui.history.page;

import media.HistoryFilter;

import flow.MutableStateFlow;

import usecase.HistoryUseCase;

import collections.EmptyList;

import stateflows.StateFlowFactory;

import base.BaseViewModel;

public final class PageHistoryViewModel extends BaseViewModel {

    public final HistoryUseCase historyUseCase;

    public final MutableStateFlow _historyState;

    public HistoryFilter filter;

    public PageHistoryViewModel(HistoryUseCase historyUseCase) {
        this.historyUseCase = historyUseCase;

        // The history starts as an empty list. The filter shows everything until it is changed.
        this._historyState = StateFlowFactory.create(EmptyList.INSTANCE);
        this.filter = HistoryFilter.ALL;
    }
}
