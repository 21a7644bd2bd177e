/*
 * Player settings: the stored quality choice and the player config last read from the backend.
 */
package i2

import android.content.Context
import com.talbetix.domain.model.Settings
import com.talbetix.m.data.PreferenceStore
import dd.SettingsUseCase
import fd.Quality
import kd.GetSettingsUseCase

/** The user's player preferences; quality is kept as its int 1..4 ("quality"), ALL by default. */
class Preferences(context: Context) {
    private val preferences = PreferenceStore(context).preferences

    val quality: Quality get() = Quality.entries.getOrNull(preferences.getInt("quality", 1) - 1) ?: Quality.ALL
}

class RepositoryFactory(private val context: Context) {
    fun create() = Preferences(context)
}

class SettingsRepository(context: Context) {
    private val settings = GetSettingsUseCase(context)

    /** The settings last read from the backend (defaults before the first read); no network call. */
    fun playerSettings(): Settings = settings.cached()
}

class SettingsUseCaseProvider(@Suppress("UNUSED_PARAMETER") context: Context) {
    fun b() = SettingsUseCase()
}

class EpisodeRepository

class u_2
