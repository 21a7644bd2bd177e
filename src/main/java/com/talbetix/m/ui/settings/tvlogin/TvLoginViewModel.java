/*
 * Holds the TV login use case, a code flow that starts as an empty string, and a remaining-time
 * flow.
 */
package com.talbetix.m.ui.settings.tvlogin;

import kotlinx.coroutines.flow.MutableStateFlow;

import kd.TvLoginUseCase;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.StateFlowKt;

import wd.BaseViewModel;

public final class TvLoginViewModel extends BaseViewModel {
    public final TvLoginUseCase tvLoginUseCase;
    public final MutableStateFlow code;
    public final MutableStateFlow remainingTime;

    public TvLoginViewModel(TvLoginUseCase tvLoginUseCase) {
        this.tvLoginUseCase = tvLoginUseCase;
        this.code = StateFlowKt.MutableStateFlow("");
        // 60000 milliseconds is one minute.
        this.remainingTime = StateFlowKt.MutableStateFlow(60000L);
    }

    /**
     * The job is null and countdownMillis is zero until assigned.
     */
    public Job loginJob;
    public long countdownMillis;
}
