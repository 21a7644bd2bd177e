package com.talbetix.m.ui.rating;

import kotlinx.coroutines.flow.MutableStateFlow;
import fh.v_2;

import hd.RateUseCase;

import va.b_2;

import wd.BaseViewModel;
import wd.StateWrapper;

public final class RatingViewModel extends BaseViewModel {
    public final RateUseCase rateUseCase;
    public final MutableStateFlow<StateWrapper<RatingState>> state;
    /**
     * Built on the same flow as state, so both always hold the same value.
     */
    public final v_2 liveState;

    public RatingViewModel(RateUseCase rateUseCase) {
        this.rateUseCase = rateUseCase;
        // The local is kept so state and liveState share one flow instead of two separate ones.
        MutableStateFlow<StateWrapper<RatingState>> j = b_2.j(new StateWrapper(RatingState.INIT));
        this.state = j;
        this.liveState = new v_2(j);
    }

    public static enum RatingState {
        INIT,
        SUCCESS
    }
}
