/*
 * Builds the Trakt screen state when the view model is created. If not logged in, it sets
 * authState to NotConnected and stops. Otherwise it loads the profile, then checks a one-shot
 * preference flag. Only when that flag is set does it clear the flag and run a sync, whose result
 * replaces the profile. An UnauthorizedException from the sync sets NotConnected; any other error
 * goes to onError.
 */
package com.talbetix.m.ui.trakt

import ed.ProfileResult
import g6.PrefKeys
import jd.AuthUseCase
import jd.SyncUseCase
import jd.TraktRepository
import kotlinx.coroutines.flow.MutableStateFlow
import pc.UnauthorizedException
import wd.BaseViewModel
import wd.StateWrapper

class TraktViewModel(
    private val authUseCase: AuthUseCase,
    private val traktRepository: TraktRepository,
    private val syncUseCase: SyncUseCase
) : BaseViewModel() {
    val profileState = MutableStateFlow<ProfileResult?>(null)

    sealed interface TraktState {
        object Initial : TraktState
        object NotConnected : TraktState
        object Loading : TraktState
        object Success : TraktState
    }

    /**
     * Within this class only NotConnected is ever assigned, so a logged-in user keeps the Initial
     * state.
     */
    val authState = MutableStateFlow<StateWrapper<TraktState>>(
        StateWrapper(TraktState.Initial)
    )

    init {
        launch(loading = true) {
            if (!authUseCase.repository.isLoggedIn()) {
                authState.value = StateWrapper(TraktState.NotConnected)
                return@launch
            }

            traktRepository.profile().onSuccess { profileState.value = it }
            // The loading indicator is cleared after the profile fetch, so any later sync runs
            // without it.
            busy.value = false

            // One-shot flag: cleared here before the sync runs
            val justConnected = traktRepository.preferenceStore.preferences.getBoolean(
                PrefKeys.traktKey(),
                false
            )
            // Clearing the flag before syncing means a failed sync is not repeated the next time
            // the view model is created.
            if (justConnected) {
                val editor = traktRepository.preferenceStore.preferences.edit()
                editor.putBoolean(PrefKeys.traktKey(), false)
                editor.apply()
            } else return@launch

            // Sync
            traktRepository.sync()
                .onSuccess { profileState.value = it }
                .onFailure { handleError(it) }
        }
    }

    private suspend fun handleError(e: Throwable) {
        when (e) {
            is UnauthorizedException -> {
                // The state change runs in a new coroutine with loading enabled rather than
                // directly in this suspend function.
                launch(loading = true) {
                    authState.value = StateWrapper(TraktState.NotConnected)
                }
            }
            else -> onError(e)
        }
    }
}
