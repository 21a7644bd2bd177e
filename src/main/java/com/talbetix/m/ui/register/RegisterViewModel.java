/*
 * Gathers the register and email-check use cases and the k1_2 dependency kept in dataStore, with a
 * registration state flow that begins at INIT.
 */
package com.talbetix.m.ui.register;

import a1.k1_2;

import kotlinx.coroutines.flow.MutableStateFlow;

import kd.CheckEmailUseCase;
import kd.RegisterUseCase;

import kotlinx.coroutines.flow.StateFlowKt;

import wd.BaseViewModel;
import wd.StateWrapper;

public final class RegisterViewModel extends BaseViewModel {
    public final RegisterUseCase registerUseCase;
    public final CheckEmailUseCase checkEmailUseCase;
    public final k1_2 dataStore;
    /**
     * Public and mutable with no read-only view, so any holder of this view model can set the
     * state.
     */
    public final MutableStateFlow<StateWrapper<RegisterState>> state;

    public RegisterViewModel(RegisterUseCase registerUseCase, CheckEmailUseCase checkEmailUseCase, k1_2 dataStore) {
        this.registerUseCase = registerUseCase;
        this.checkEmailUseCase = checkEmailUseCase;
        this.dataStore = dataStore;
        this.state = StateFlowKt.MutableStateFlow(new StateWrapper(RegisterState.INIT));
    }

    public static enum RegisterState {
        INIT,
        SUCCESS,
        FILL_FULL_DATA,
        CONFIRM_PASSWORD
    }
}
