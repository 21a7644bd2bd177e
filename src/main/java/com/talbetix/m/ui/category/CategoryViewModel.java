/*
 * Holds the state of a view model: a query string, a shortcut flow, a ui state flow that starts as
 * an empty list, and a loading flag wrapped in StateWrapper that starts false. It also keeps a Job
 * handle, which starts null. The constructor only stores the repository and clears the query.
 */
package com.talbetix.m.ui.category;

import com.talbetix.domain.model.Shortcut;

import kotlin.collections.CollectionsKt;

import wd.BaseViewModel;
import wd.StateWrapper;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import repository.CategoryRepository;

public final class CategoryViewModel extends BaseViewModel {
    public String query;
    public final CategoryRepository categoryRepository;
    public final MutableStateFlow<Shortcut> shortcut = StateFlowKt.MutableStateFlow(new Shortcut(null, null, 7));
    public final MutableStateFlow<Object> uiState = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
    public final MutableStateFlow<StateWrapper<Boolean>> loading = StateFlowKt.MutableStateFlow(new StateWrapper(Boolean.FALSE));
    public Job job = null;

    public CategoryViewModel(CategoryRepository categoryRepository) {
        this.categoryRepository = categoryRepository;
        this.query = "";
    }
}
