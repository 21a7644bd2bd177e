/*
 * View model that only carries a publicly assignable avatar, null until set.
 */
package com.talbetix.m.ui.profile;

import com.talbetix.domain.model.Avatar;

import wd.BaseViewModel;

public final class ProfileViewModel extends BaseViewModel {

    public Avatar avatar;
}
