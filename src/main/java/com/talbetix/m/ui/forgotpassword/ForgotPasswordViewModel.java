/*
 * Exposes a loading flag as a read-only flow that starts as a wrapped false.
 */
package com.talbetix.m.ui.forgotpassword;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import wd.BaseViewModel;
import wd.StateWrapper;

public final class ForgotPasswordViewModel extends BaseViewModel {

    public final StateFlow isLoading;

    public ForgotPasswordViewModel() {
        // Only the read-only view is kept, so no code in this class can change the flag after
        // construction.
        MutableStateFlow<StateWrapper<Boolean>> _isLoading = StateFlowKt.MutableStateFlow(new StateWrapper<>(false));
        isLoading = FlowKt.asStateFlow(_isLoading);
    }
}
