package errors

import android.content.Context
import com.talbetix.m.data.PreferenceStore

/** The last error the app met (recorded by ApiClient on every failed call), for the error screen. */
class ErrorRepository(context: Context) {
    private val preferences = PreferenceStore(context).preferences

    fun record(e: Throwable) {
        preferences.edit().putString("error_message", e.message ?: e.toString())
            .putString("error_kind", e.javaClass.simpleName).apply()
    }

    /** The error's message and its kind (the exception's name); both "" when none was recorded. */
    fun getError(): Pair<String, Any> =
        Pair(preferences.getString("error_message", "")!!, preferences.getString("error_kind", "")!!)
}
