/*
 * Holds the auth and user repositories, a loading flag and the device id. The id is read once from
 * stored preferences at construction time.
 */
package com.talbetix.m.ui.login;

import statehandle.StateHandle;

import kotlinx.coroutines.flow.MutableStateFlow;

import g6.PrefKeys;

import auth.AuthRepository;
import auth.UserRepository;

import kotlinx.coroutines.flow.StateFlowKt;

import wd.BaseViewModel;
import wd.StateWrapper;

public final class LoginViewModel extends BaseViewModel {

    public final AuthRepository authRepository;
    public final UserRepository userRepository;

    public final MutableStateFlow _loadingState;
    /**
     * Fixed when the model is built, so a later change to the stored device id does not reach this
     * instance.
     */
    public final String deviceId;

    public LoginViewModel(
            AuthRepository authRepository,
            UserRepository userRepository,
            StateHandle stateHandle
    ) {
        this.authRepository = authRepository;
        this.userRepository = userRepository;

        // Starts as a wrapped false.
        this._loadingState = StateFlowKt.MutableStateFlow(new StateWrapper<>(false));
        this.deviceId = PrefKeys.INSTANCE.getDeviceId();
    }
}
