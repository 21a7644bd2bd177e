package jd

import android.content.Context
import com.talbetix.m.data.ApiClient
import com.talbetix.m.data.PreferenceStore
import com.talbetix.m.data.io
import com.talbetix.m.data.objects
import ed.ProfileResult
import org.json.JSONArray
import org.json.JSONObject
import trakt.TraktItem

/**
 * The Trakt account. Signed in means a Trakt token is stored (ApiClient sends it on /trakt/ calls);
 * the service answers 401 (UnauthorizedException) when it no longer takes that token.
 */
class TraktRepository(context: Context) {
    val preferenceStore = PreferenceStore(context)
    private val api = ApiClient(context)

    fun isLoggedIn(): Boolean = !preferenceStore.preferences.getString(ApiClient.TRAKT_TOKEN, null).isNullOrEmpty()

    suspend fun profile(): Result<ProfileResult?> = io { profileOf(api.get("/trakt/profile") as JSONObject) }

    /** Copies the backend watch list into the Trakt one; answers the profile after it. */
    suspend fun sync(): Result<ProfileResult?> = io { profileOf(api.post("/trakt/sync") as JSONObject) }

    internal suspend fun items(path: String): Result<List<TraktItem>> = io {
        (api.get(path) as JSONArray).objects().map {
            TraktItem(it.getJSONObject("ids").getString("imdb"), it.getString("title"), it.optInt("year"))
        }
    }

    private fun profileOf(o: JSONObject) = ProfileResult(o.getString("username"), o.getString("name"), o.getInt("watchlist"))
}
