/*
 * Shared pieces of the data layer: reading the backend's JSON into the app's models, running a
 * backend call off the main thread as a Result, the device id, and the application context for
 * the few objects that have no context of their own.
 */
package com.talbetix.m.data

import android.app.ActivityThread
import android.content.Context
import android.content.SharedPreferences
import com.talbetix.domain.model.Movie
import com.talbetix.domain.model.Settings
import com.talbetix.domain.type.MediaType
import fd.PlayerConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

internal fun JSONArray.objects(): List<JSONObject> = (0 until length()).map { getJSONObject(it) }

internal fun JSONArray.strings(): List<String> = (0 until length()).map { getString(it) }

internal fun JSONObject.stringOrNull(key: String): String? = if (isNull(key)) null else getString(key)

internal fun movieOf(o: JSONObject) = Movie(
    o.getLong("id"), o.getString("title"), MediaType.valueOf(o.getString("type")), o.optInt("year"),
    o.getJSONArray("genres").strings(), o.optString("quality"), o.optString("thumbnail"),
    o.stringOrNull("poster"), o.optBoolean("isFavorite")
)

internal fun Movie.toJson(): JSONObject = JSONObject().put("id", id).put("title", title).put("type", type.name)
    .put("year", year).put("genres", JSONArray(genres)).put("quality", quality).put("thumbnail", thumbnail)
    .put("poster", poster ?: JSONObject.NULL)

internal fun settingsOf(o: JSONObject): Settings {
    val forceExternal = o.optJSONObject("playerConfig")?.optJSONArray("forceExternal")?.strings().orEmpty()
    return Settings(
        o.optString("contact"), o.optString("email"), o.optBoolean("selectPlayer"),
        PlayerConfig(forceExternal.map { MediaType.valueOf(it) }.toSet()), o.optString("notixSource")
    )
}

/** Runs a blocking backend call on Dispatchers.IO; a failure becomes a failed Result. */
internal suspend fun <T> io(block: () -> T): Result<T> = try {
    Result.success(withContext(Dispatchers.IO) { block() })
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    Result.failure(e)
}

/** This install's id: a random UUID made on first use and kept in the preferences. */
internal fun deviceId(preferences: SharedPreferences): String = synchronized(PreferenceStore::class.java) {
    preferences.getString("device_id", null) ?: UUID.randomUUID().toString().also {
        preferences.edit().putString("device_id", it).commit()
    }
}

/** The running application, for objects called without a context (PrefKeys, ConnectivityChecker). */
internal fun appContext(): Context = ActivityThread.currentApplication()
