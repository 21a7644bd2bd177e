/*
 * Fetches the avatar list from AvatarRepository once and publishes a success through a read-only
 * actionState flow.
 */
package com.talbetix.m.ui.select_avatar

import com.talbetix.domain.model.Avatar
import gd.AvatarRepository
import wd.BaseViewModel
import wd.StateWrapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SelectAvatarViewModel(
    private val getAvatarsUseCase: AvatarRepository
) : BaseViewModel() {
    /**
     * Only this class can write here; outside code sees the read-only actionState below.
     */
    private val _actionState = MutableStateFlow<StateWrapper<Action>>(StateWrapper(Action.Idle))
    val actionState = _actionState.asStateFlow()

    /**
     * Avatars load once, at creation. On failure the error goes to onError and actionState
     * stays Idle.
     */
    init {
        launch(true) {
            // Each success replaces the state with a new StateWrapper holding the fetched list.
            getAvatarsUseCase().onSuccess {
                _actionState.value = StateWrapper(Action.GetAvatarSuccess(it))
            }.onFailure {
                onError(it)
            }
        }
    }

    sealed interface Action {
        object Idle : Action
        data class GetAvatarSuccess(val avatars: List<Avatar>) : Action
    }
}
