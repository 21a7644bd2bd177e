package com.talbetix.m.ui.category;

import com.talbetix.domain.model.Shortcut;

import wd.BaseViewModel;
import wd.StateWrapper;

import hg.o_2;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

import repository.CategoryRepository;

import va.b_2;

/**
 * query starts empty, loading starts false, and shortcut and uiState start from fixed initial
 * values.
 */
public final class CategoryViewModel extends BaseViewModel {
    public String query;
    public final CategoryRepository categoryRepository;
    public final MutableStateFlow<Shortcut> shortcut = b_2.j(new Shortcut(null, null, 7));
    public final MutableStateFlow<Object> uiState = b_2.j(o_2.a);
    public final MutableStateFlow<StateWrapper<Boolean>> loading = b_2.j(new StateWrapper(Boolean.FALSE));
    /**
     * Stays null until a job is assigned.
     */
    public Job job = null;

    public CategoryViewModel(CategoryRepository categoryRepository) {
        this.categoryRepository = categoryRepository;
        this.query = "";
    }
}
