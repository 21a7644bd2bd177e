/*
 * Start-up and player calls to the backend.
 */
package id

import android.content.Context
import com.talbetix.domain.model.LatestVersion
import com.talbetix.m.data.ApiClient
import com.talbetix.m.data.PreferenceStore
import com.talbetix.m.data.io
import com.talbetix.m.data.strings
import dd.NotixFlow
import kd.GetSettingsUseCase
import org.json.JSONObject

/** The latest release; the one read last time may answer unless asked to refresh. */
class LatestVersionUseCase(context: Context) {
    private val api = ApiClient(context)
    private val preferences = PreferenceStore(context).preferences

    suspend operator fun invoke(refresh: Boolean): Result<LatestVersion> = io {
        val kept = preferences.getString("latest_version", null)
        val o = if (refresh || kept == null) (api.get("/version") as JSONObject).also {
            preferences.edit().putString("latest_version", it.toString()).apply()
        } else JSONObject(kept)
        LatestVersion(o.getInt("versionCode"), o.optString("versionName"), o.optBoolean("enabled"), o.optString("url"))
    }

    /** The same read for Java callers, which cannot read a Result: null when it fails. */
    suspend fun getOrNull(refresh: Boolean): LatestVersion? = invoke(refresh).getOrNull()
}

/** The crash-report key and value the backend gives this install. */
class SyncUseCase(context: Context) {
    private val api = ApiClient(context)

    suspend operator fun invoke(): Pair<String, String> = io {
        val o = api.get("/sync") as JSONObject
        Pair(o.getString("key"), o.getString("value"))
    }.getOrThrow()
}

/** Asks the backend whether playback must now go to an external player (first = the loop's first call). */
class LastLoopUseCase(context: Context) {
    private val api = ApiClient(context)

    suspend operator fun invoke(first: Boolean): Boolean =
        io { (api.get("/loop?first=$first") as JSONObject).getBoolean("force") }.getOrThrow()
}

/** Whether to let the user choose a player, from the backend's settings (the last ones kept when offline). */
class IsShowSelectPlayerUseCase(context: Context) {
    private val settings = GetSettingsUseCase(context)

    suspend operator fun invoke(): Boolean = settings().getOrElse { settings.cached() }.selectPlayer
}

/** The players a user can choose between, from the backend's settings. */
class GetMovieSourceUseCase(context: Context) {
    private val api = ApiClient(context)

    class PlayerSources(val source: List<Any>)

    suspend fun execute(): Result<PlayerSources> = io {
        PlayerSources((api.get("/players") as JSONObject).getJSONArray("source").strings())
    }
}

/** The player's ad source, from the settings last read from the backend. */
class NotixUseCase(context: Context) {
    private val settings = GetSettingsUseCase(context)

    fun getNotixSource(): String = settings.cached().notixSource

    operator fun invoke(): NotixFlow = NotixFlow(getNotixSource())
}
