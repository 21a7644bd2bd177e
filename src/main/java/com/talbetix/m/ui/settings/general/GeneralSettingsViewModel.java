/*
 * Pairs the preferences with a SettingsUseCase obtained from the provider at construction.
 */
package com.talbetix.m.ui.settings.general;

import dd.SettingsUseCase;

import i2.Preferences;
import i2.SettingsUseCaseProvider;

import wd.BaseViewModel;

public final class GeneralSettingsViewModel extends BaseViewModel {
    public final Preferences preferences;

    public final SettingsUseCase settingsUseCase;

    public GeneralSettingsViewModel(Preferences preferences, SettingsUseCaseProvider settingsUseCaseProvider) {
        this.preferences = preferences;
        // Fetched once here and reused for the lifetime of this view model.
        this.settingsUseCase = settingsUseCaseProvider.b();
    }
}
