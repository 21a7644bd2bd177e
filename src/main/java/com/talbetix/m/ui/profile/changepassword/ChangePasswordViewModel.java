/*
 * Holds the change-password use case and a state flow that starts at INIT, wrapped in a
 * StateWrapper; this class itself has no methods that change the state.
 */
package com.talbetix.m.ui.profile.changepassword;

import kotlinx.coroutines.flow.MutableStateFlow;

import kd.ChangePasswordUseCase;

import kotlinx.coroutines.flow.StateFlowKt;

import wd.BaseViewModel;
import wd.StateWrapper;

public final class ChangePasswordViewModel extends BaseViewModel {
    public final ChangePasswordUseCase changePasswordUseCase;
    /**
     * Raw type, but its value is a StateWrapper around a ChangePasswordState, starting at INIT.
     */
    public final MutableStateFlow state;

    public ChangePasswordViewModel(ChangePasswordUseCase changePasswordUseCase) {
        this.changePasswordUseCase = changePasswordUseCase;
        this.state = StateFlowKt.MutableStateFlow(new StateWrapper(ChangePasswordState.INIT));
    }

    /**
     * States the screen can be in, with INIT as the starting value.
     */
    public static enum ChangePasswordState {
        INIT,
        NOT_MATCH,
        FILL_FULL_DATA,
        SUCCESS
    }
}
