/*
 * Starts its work as soon as it is built. The constructor stores the settings, local-user,
 * preference, latest-version and flog use cases, then seeds the state with INIT and a default
 * LatestVersion. Only after that does it launch SplashInitBlock, which receives this view model.
 * Observers read liveState, a read-only view of the state, whose SplashState values include four
 * outcomes besides INIT.
 */
package com.talbetix.m.ui.splash;

import com.talbetix.domain.model.LatestVersion;

import df.SplashInitBlock;

import kotlinx.coroutines.flow.MutableStateFlow;

import id.FlogUseCase;
import id.LatestVersionUseCase;

import kd.CheckLocalUserUseCase;
import kd.GetSettingsUseCase;
import kd.UserPreferences;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import wd.BaseViewModel;
import wd.StateWrapper;

public final class SplashViewModel extends BaseViewModel {
    public final GetSettingsUseCase getSettingsUseCase;
    public final CheckLocalUserUseCase checkLocalUserUseCase;
    public final UserPreferences preferences;
    public final LatestVersionUseCase latestVersionUseCase;
    public final FlogUseCase flogUseCase;
    public final MutableStateFlow<StateWrapper<SplashState>> state;
    public final StateFlow liveState;

    public SplashViewModel(GetSettingsUseCase getSettingsUseCase, CheckLocalUserUseCase checkLocalUserUseCase, UserPreferences preferences, LatestVersionUseCase latestVersionUseCase, FlogUseCase flogUseCase) {
        // Only three of the five dependencies are null-checked; getSettingsUseCase and preferences
        // are stored without a check.
        Intrinsics.checkNotNullParameter(checkLocalUserUseCase, "checkLocalUserUseCase");
        Intrinsics.checkNotNullParameter(latestVersionUseCase, "latestVersionUseCase");
        Intrinsics.checkNotNullParameter(flogUseCase, "flogUseCase");
        this.getSettingsUseCase = getSettingsUseCase;
        this.checkLocalUserUseCase = checkLocalUserUseCase;
        this.preferences = preferences;
        this.latestVersionUseCase = latestVersionUseCase;
        this.flogUseCase = flogUseCase;
        this.state = StateFlowKt.MutableStateFlow(new StateWrapper(SplashState.INIT));
        this.liveState = FlowKt.asStateFlow(this.state);
        // Assigned before the launch below, so the field is already non-null when the launched
        // block, which holds this object, starts.
        this.latestVersion = new LatestVersion(0);
        // Runs from the constructor, so the block starts on creation; false is passed as the first
        // argument, while TraktListViewModel passes true.
        launch(false, new SplashInitBlock(this, null));
    }

    public static enum SplashState {
        INIT,
        OPEN_WELCOME,
        OPEN_HOME,
        OPEN_UPDATE,
        COMMON_ERROR
    }

    public LatestVersion latestVersion;
}
