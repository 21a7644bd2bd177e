/*
 * Declares a view model with no members beyond those of BaseViewModel.
 */
package com.talbetix.m.ui.casts;

import wd.BaseViewModel;

public final class CastsViewModel extends BaseViewModel {

}
