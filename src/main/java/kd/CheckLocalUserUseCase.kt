package kd

import android.content.Context
import com.talbetix.m.data.PreferenceStore

/** A user is logged in when a user token is stored. */
class CheckLocalUserUseCase(context: Context) {
    private val preferences = PreferenceStore(context).preferences

    fun isLoggedIn(): Boolean = !preferences.getString("user_token", null).isNullOrEmpty()
}
