/*
 * Start-up steps that write the app's preferences themselves; each reaches them through its store.
 */
package id

import android.content.Context
import com.talbetix.m.data.PreferenceStore

class CacheManager(context: Context) {
    val preferenceStore = PreferenceStore(context)
}

class VersionNameUseCase(context: Context) {
    val preferenceStore = PreferenceStore(context)
}

class PlayerPkgUseCase(context: Context) {
    val preferenceStore = PreferenceStore(context)
}

/** Whether this is the app's first launch: true once, false from then on. */
class FlogUseCase(context: Context) {
    private val preferences = PreferenceStore(context).preferences

    operator fun invoke(): Boolean = synchronized(FlogUseCase::class.java) {
        val first = !preferences.getBoolean("launched", false)
        if (first) preferences.edit().putBoolean("launched", true).apply()
        first
    }
}
