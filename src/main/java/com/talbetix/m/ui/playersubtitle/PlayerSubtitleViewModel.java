/*
 * Empty view model that adds nothing to what BaseViewModel provides.
 */
package com.talbetix.m.ui.playersubtitle;

import wd.BaseViewModel;

public final class PlayerSubtitleViewModel extends BaseViewModel {
}
