package trakt

import android.content.Context
import com.talbetix.m.data.ApiClient
import com.talbetix.m.data.io
import com.talbetix.m.data.movieOf
import com.talbetix.m.data.objects
import jd.TraktRepository
import model.ItemListModel
import org.json.JSONArray

/** An entry of a Trakt list: Trakt's own form, matched to the catalog by its imdb id. */
data class TraktItem(val imdb: String, val title: String, val year: Int)

class TraktUseCase(context: Context) {
    val repository = TraktRepository(context)

    suspend fun getWatchList(page: Int): Result<List<TraktItem>> = repository.items("/trakt/watchlist?page=$page")
}

/** Trakt entries to the catalog's items, in Trakt's order; entries the catalog lacks are left out. */
class WatchListMapper(context: Context) {
    private val api = ApiClient(context)

    suspend operator fun invoke(items: List<TraktItem>): Result<List<ItemListModel>> = io {
        val movies = (api.get("/movies?imdb=" + items.joinToString(",") { it.imdb }) as JSONArray).objects()
        movies.map { ItemListModel(movieOf(it)) }
    }
}
