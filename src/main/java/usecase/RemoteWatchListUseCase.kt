package usecase

import android.content.Context
import com.talbetix.domain.type.MediaType
import com.talbetix.m.data.ApiClient
import com.talbetix.m.data.io
import com.talbetix.m.data.movieOf
import com.talbetix.m.data.objects
import model.ItemListModel
import org.json.JSONObject

/** The logged-in user's watch list on the backend, one page of one media type (ALL for both). */
class RemoteWatchListUseCase(context: Context) {
    private val api = ApiClient(context)

    class Page(val contents: List<ItemListModel>)

    suspend operator fun invoke(type: MediaType, page: Int): Result<Page> = io {
        val o = api.get("/watchlist?type=${type.name}&page=$page") as JSONObject
        Page(o.getJSONArray("contents").objects().map { ItemListModel(movieOf(it)) })
    }
}
