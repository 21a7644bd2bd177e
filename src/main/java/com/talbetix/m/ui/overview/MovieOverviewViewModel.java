/*
 * Screen view model with no members of its own beyond BaseViewModel.
 */
package com.talbetix.m.ui.overview;

import wd.BaseViewModel;

public final class MovieOverviewViewModel extends BaseViewModel {
}
