/*
 * Holds the rating use case and a mutable state that starts at INIT, handed to observers through a
 * read-only view.
 */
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
    public final StateFlow liveState;

    public RatingViewModel(RateUseCase rateUseCase) {
        this.rateUseCase = rateUseCase;
        this.state = StateFlowKt.MutableStateFlow(new StateWrapper(RatingState.INIT));
        // asStateFlow gives a read-only StateFlow over the same state, so observers see every
        // value set on state but cannot set one themselves.
        this.liveState = FlowKt.asStateFlow(this.state);
    }

    public static enum RatingState {
        INIT,
        SUCCESS
    }
}
