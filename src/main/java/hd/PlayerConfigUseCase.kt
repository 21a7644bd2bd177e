package hd

import android.content.Context
import com.talbetix.domain.type.MediaType
import kd.GetSettingsUseCase

/** The one player config, part of the backend's settings: which media types play in an external player. */
class PlayerConfigUseCase(context: Context) {
    private val settings = GetSettingsUseCase(context)

    /** Fetches the config from the backend and keeps it; throws when the backend cannot be read. */
    suspend fun refresh() {
        settings().getOrThrow()
    }

    /** Reads the config now; when the backend cannot be reached, answers from the last one kept. */
    suspend fun isForceExternal(type: MediaType): Boolean {
        return settings().getOrElse { settings.cached() }.playerConfig.isForceExternal(type)
    }
}
