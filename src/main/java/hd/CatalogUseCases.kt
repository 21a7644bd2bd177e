/*
 * Catalog reads: genres, a series' seasons and an episode's streams.
 */
package hd

import android.content.Context
import com.talbetix.domain.model.Episode
import com.talbetix.domain.model.EpisodeSource
import com.talbetix.domain.model.Season
import com.talbetix.domain.model.StreamSource
import com.talbetix.domain.model.StreamUrl
import com.talbetix.m.data.ApiClient
import com.talbetix.m.data.PreferenceStore
import com.talbetix.m.data.io
import com.talbetix.m.data.objects
import com.talbetix.m.data.stringOrNull
import org.json.JSONArray
import org.json.JSONObject

/** The genre names; fetched when asked to refresh or when none are kept yet, and kept. */
class GetGenreUseCase(context: Context) {
    private val api = ApiClient(context)
    private val preferences = PreferenceStore(context).preferences

    suspend operator fun invoke(refresh: Boolean): Result<List<String>> = io {
        val kept = preferences.getString("genres", null)
        val genres = if (refresh || kept == null) (api.get("/genres") as JSONArray).also {
            preferences.edit().putString("genres", it.toString()).apply()
        } else JSONArray(kept)
        genres.objects().map { it.getString("name") }
    }
}

/** A series' seasons with their episodes, newest season first. */
class GetSeasonsUseCase(context: Context) {
    private val api = ApiClient(context)

    suspend operator fun invoke(seriesId: Long): Result<List<Season>> = io {
        (api.get("/series/$seriesId/seasons") as JSONArray).objects().map { s ->
            Season(s.getLong("id"), s.getInt("number"), s.getJSONArray("episodes").objects().map {
                Episode(it.getLong("id"), it.getLong("seasonId"), it.getInt("number"), it.getString("title"))
            })
        }
    }

    /** The same as a plain value, for Java coroutine bodies; a failure throws. */
    suspend fun seasons(seriesId: Long): List<Season> = invoke(seriesId).getOrThrow()
}

/** An episode's streams; an episode without any gives a null url and empty tiers. */
class GetEpisodeDetailUseCase(context: Context) {
    private val api = ApiClient(context)

    suspend fun execute(episodeId: Long): Result<EpisodeSource> = io {
        val o = api.get("/episodes/$episodeId/source") as JSONObject
        val tiers = o.getJSONObject("source")
        fun tier(name: String) = tiers.getJSONArray(name).objects().map {
            StreamUrl(it.getString("url"), it.optString("type"), it.optLong("size"))
        }
        EpisodeSource(o.stringOrNull("url"), StreamSource(tier("fullhd"), tier("hd"), tier("sd"), tier("sdp"), tier("auto")))
    }

    /** The same as a plain value, for Java coroutine bodies; a failure throws. */
    suspend fun source(episodeId: Long): EpisodeSource = execute(episodeId).getOrThrow()
}
