package com.talbetix.m.ui.forgotpassword;

import kotlinx.coroutines.flow.MutableStateFlow;
import flow.ReadOnlyFlow;

import stateflows.StateFlowFactory;

import wd.BaseViewModel;
import wd.StateWrapper;

public final class ForgotPasswordViewModel extends BaseViewModel {

    public final ReadOnlyFlow isLoading;

    public ForgotPasswordViewModel() {
        // Only the read-only view is kept, so nothing in this class changes the initial false
        // value.
        MutableStateFlow<StateWrapper<Boolean>> _isLoading = StateFlowFactory.create(new StateWrapper<>(false));
        isLoading = new ReadOnlyFlow<>(_isLoading);
    }
}
