/*
 * Watch-list and continue-watching changes. The watch list is the backend's when a user is logged
 * in, the device's otherwise. Adding and removing throw on failure: their callers are Java
 * coroutine bodies (homemodel.*FavoriteTask), which cannot call a Result-returning invoke.
 */
package hd

import android.content.Context
import com.talbetix.domain.model.Movie
import com.talbetix.m.data.ApiClient
import com.talbetix.m.data.io
import kd.CheckLocalUserUseCase
import kd.GetLocalWatchListUseCase
import org.json.JSONObject

class AddToWatchListUseCase(context: Context) {
    private val api = ApiClient(context)
    private val user = CheckLocalUserUseCase(context)
    private val localWatchList = GetLocalWatchListUseCase(context)

    suspend operator fun invoke(movie: Movie): Unit = io {
        if (user.isLoggedIn()) api.post("/watchlist", JSONObject().put("id", movie.id))
        else localWatchList.change(movie, true)
        Unit
    }.getOrThrow()
}

class RemoveFromWatchListUseCase(context: Context) {
    private val api = ApiClient(context)
    private val user = CheckLocalUserUseCase(context)
    private val localWatchList = GetLocalWatchListUseCase(context)

    suspend operator fun invoke(movie: Movie): Unit = io {
        if (user.isLoggedIn()) api.delete("/watchlist/${movie.id}")
        else localWatchList.change(movie, false)
        Unit
    }.getOrThrow()
}

class RemoveContinueWatchUseCase(context: Context) {
    private val api = ApiClient(context)

    suspend operator fun invoke(movieId: Long): Result<Unit> = io {
        api.delete("/continue/$movieId")
        Unit
    }
}
