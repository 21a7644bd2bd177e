package kd

import android.content.Context
import com.talbetix.domain.model.Settings
import com.talbetix.m.data.ApiClient
import com.talbetix.m.data.PreferenceStore
import com.talbetix.m.data.io
import com.talbetix.m.data.settingsOf
import org.json.JSONObject

/** The backend's settings; each fetch is kept, so that cached() has the last ones read. */
class GetSettingsUseCase(context: Context) {
    private val api = ApiClient(context)
    private val preferences = PreferenceStore(context).preferences

    suspend operator fun invoke(): Result<Settings> = io {
        val settings = api.get("/settings") as JSONObject
        preferences.edit().putString("settings", settings.toString()).apply()
        settingsOf(settings)
    }

    /** The same fetch for Java callers, which cannot read a Result: null when it fails. */
    suspend fun getOrNull(): Settings? = invoke().getOrNull()

    internal fun cached(): Settings = settingsOf(JSONObject(preferences.getString("settings", null) ?: "{}"))
}
