/*
 * Keeps the use cases to read the local user and to log out, and a settings state that starts at
 * INIT.
 */
package com.talbetix.m.ui.settings;

import kotlinx.coroutines.flow.MutableStateFlow;

import kd.GetLocalUserUseCase;
import kd.LogoutUseCase;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.StateFlowKt;

import wd.BaseViewModel;

public final class SettingsViewModel extends BaseViewModel {
    public final GetLocalUserUseCase getLocalUserUseCase;
    public final LogoutUseCase logoutUseCase;
    public final MutableStateFlow state;

    public SettingsViewModel(GetLocalUserUseCase getLocalUserUseCase, LogoutUseCase logoutUseCase) {
        // Only the local-user use case is null-checked; the logout use case is stored without a
        // check.
        Intrinsics.checkNotNullParameter(getLocalUserUseCase, "getLocalUserUseCase");
        this.getLocalUserUseCase = getLocalUserUseCase;
        this.logoutUseCase = logoutUseCase;
        // The enum is held directly, not inside a StateWrapper as in ChangePasswordViewModel.
        this.state = StateFlowKt.MutableStateFlow(SettingsState.INIT);
    }

    public static enum SettingsState {
        INIT,
        LOGOUT_SUCCESS
    }
}
