/*
 * Keeps the use cases for reading the locally stored user and for updating the profile, plus a
 * loading flag exposed as a state flow that starts false.
 */
package com.talbetix.m.ui.profile.editprofile;

import kotlinx.coroutines.flow.MutableStateFlow;

import kd.GetLocalUserUseCase;
import kd.UpdateProfileUseCase;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.StateFlowKt;

import wd.BaseViewModel;
import wd.StateWrapper;

public final class EditProfileViewModel extends BaseViewModel {
    public final GetLocalUserUseCase getLocalUserUseCase;
    public final UpdateProfileUseCase updateProfileUseCase;
    public final MutableStateFlow<StateWrapper<Boolean>> isLoading;

    public EditProfileViewModel(GetLocalUserUseCase getLocalUserUseCase, UpdateProfileUseCase updateProfileUseCase) {
        // Only getLocalUserUseCase is null-checked here; the update use case is stored without a
        // check.
        Intrinsics.checkNotNullParameter(getLocalUserUseCase, "getLocalUserUseCase");
        this.getLocalUserUseCase = getLocalUserUseCase;
        this.updateProfileUseCase = updateProfileUseCase;
        // Starts as not loading; observers read the Boolean inside the StateWrapper.
        this.isLoading = StateFlowKt.MutableStateFlow(new StateWrapper(Boolean.FALSE));
    }
}
