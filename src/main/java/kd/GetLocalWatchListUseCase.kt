package kd

import android.content.Context
import com.talbetix.domain.model.Movie
import com.talbetix.domain.type.MediaType
import com.talbetix.m.data.PreferenceStore
import com.talbetix.m.data.io
import com.talbetix.m.data.movieOf
import com.talbetix.m.data.objects
import com.talbetix.m.data.toJson
import model.ItemListModel
import org.json.JSONArray

/** The watch list kept on the device when no user is logged in (newest first, one page). */
class GetLocalWatchListUseCase(context: Context) {
    private val preferences = PreferenceStore(context).preferences

    /** The items of one media type, or all of them for ALL. */
    suspend operator fun invoke(type: MediaType): Result<List<ItemListModel>> = io {
        movies().filter { type == MediaType.ALL || it.type == type }.map { ItemListModel(it) }
    }

    internal fun movies(): List<Movie> =
        JSONArray(preferences.getString(KEY, "[]")).objects().map { movieOf(it).copy(isFavorite = true) }

    internal fun change(movie: Movie, add: Boolean) = synchronized(lock) {
        val list = movies().filter { it.id != movie.id }.toMutableList()
        if (add) list.add(0, movie)
        preferences.edit().putString(KEY, JSONArray(list.map { it.toJson() }).toString()).apply()
    }

    private companion object {
        const val KEY = "local_watch_list"
        val lock = Any()
    }
}
