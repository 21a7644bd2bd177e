/*
 * Holds state for paging similar items: an accumulating item list, the current page starting at 1
 * and a total page count, alongside result and loading flows.
 */
package com.talbetix.m.ui.similar;

import kotlinx.coroutines.flow.MutableStateFlow;

import hd.GetSimilarUseCase;

import kotlin.collections.EmptyList;

import java.util.ArrayList;

import kotlinx.coroutines.flow.StateFlowKt;

import wd.BaseViewModel;
import wd.StateWrapper;

public final class SimilarViewModel extends BaseViewModel {
    public final GetSimilarUseCase getSimilarUseCase;
    public final MutableStateFlow state;
    public final MutableStateFlow isLoading;
    public final ArrayList items;
    public int page;
    public int totalPages;

    public SimilarViewModel(GetSimilarUseCase getSimilarUseCase) {
        this.getSimilarUseCase = getSimilarUseCase;
        this.state = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
        this.isLoading = StateFlowKt.MutableStateFlow(new StateWrapper(Boolean.FALSE));
        this.items = new ArrayList();
        // Pages are 1-based; totalPages stays 0 until assigned.
        this.page = 1;
    }
}
