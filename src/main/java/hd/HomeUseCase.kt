package hd

import android.content.Context
import com.talbetix.m.data.ApiClient
import com.talbetix.m.data.io
import com.talbetix.m.data.movieOf
import com.talbetix.m.data.objects
import com.talbetix.m.data.strings
import kd.CheckLocalUserUseCase
import kd.GetLocalWatchListUseCase
import model.CategoryRow
import model.GenreRow
import model.WatchItem
import org.json.JSONArray
import org.json.JSONObject

/**
 * The home rows, in order, each only when it has items: the carousel movies (List<Movie>; with two
 * or more, framed by the last one and the first one, as the pager wraps from those pages), continue
 * watching (List<WatchItem>), the GenreRow, then one CategoryRow per category. A movie is a
 * favourite when it is in the user's watch list: the backend marks its own for a logged-in user,
 * the device's list marks them otherwise.
 */
class HomeUseCase(context: Context) {
    private val api = ApiClient(context)
    private val user = CheckLocalUserUseCase(context)
    private val localWatchList = GetLocalWatchListUseCase(context)

    suspend operator fun invoke(): List<Any> = io {
        val home = api.get("/home") as JSONObject
        val local = if (user.isLoggedIn()) null else localWatchList.movies().map { it.id }.toSet()
        fun movie(o: JSONObject) = movieOf(o).also { if (local != null) it.isFavorite = it.id in local }
        fun movies(array: JSONArray) = array.objects().map(::movie)
        val rows = mutableListOf<Any>()
        val carousel = movies(home.getJSONArray("carousel"))
        if (carousel.size > 1) rows.add(listOf(carousel.last()) + carousel + carousel.first())
        else if (carousel.isNotEmpty()) rows.add(carousel)
        val watching = home.getJSONArray("continue").objects().map {
            WatchItem(movie(it.getJSONObject("movie")), it.optInt("season"), it.optInt("episode"), it.optInt("progress"))
        }
        if (watching.isNotEmpty()) rows.add(watching)
        val genres = home.getJSONArray("genres").strings()
        if (genres.isNotEmpty()) rows.add(GenreRow(genres, movies(home.getJSONArray("movies"))))
        for (category in home.getJSONArray("categories").objects()) {
            val items = movies(category.getJSONArray("movies"))
            if (items.isNotEmpty()) rows.add(CategoryRow(category.getLong("id"), category.getString("title"), items))
        }
        rows
    }.getOrThrow()
}
