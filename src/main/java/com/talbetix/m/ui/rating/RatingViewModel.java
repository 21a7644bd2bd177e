package com.talbetix.m.ui.rating;

import kotlinx.coroutines.flow.MutableStateFlow;

import hd.RateUseCase;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import wd.BaseViewModel;
import wd.StateWrapper;

public final class RatingViewModel extends BaseViewModel {
    public final RateUseCase rateUseCase;
    public final MutableStateFlow<StateWrapper<RatingState>> state;
    /**
     * Built on the same flow as state, so both always hold the same value.
     */
    public final StateFlow liveState;

    public RatingViewModel(RateUseCase rateUseCase) {
        this.rateUseCase = rateUseCase;
        // The local is kept so state and liveState share one flow instead of two separate ones.
        MutableStateFlow<StateWrapper<RatingState>> j = StateFlowKt.MutableStateFlow(new StateWrapper(RatingState.INIT));
        this.state = j;
        this.liveState = FlowKt.asStateFlow(j);
    }

    public static enum RatingState {
        INIT,
        SUCCESS
    }
}
