/*
 * Screen model with no state of its own beyond its base class.
 */
package com.talbetix.m.ui.movies;

import wd.BaseViewModel;

public final class MoviesViewModel extends BaseViewModel {
    public MoviesViewModel() {
    }
}
