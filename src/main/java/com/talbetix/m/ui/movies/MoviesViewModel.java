package com.talbetix.m.ui.movies;

import base.BaseViewModel;

public final class MoviesViewModel extends BaseViewModel {
    /**
     * Holds no state of its own.
     */
    public MoviesViewModel() {
    }
}
