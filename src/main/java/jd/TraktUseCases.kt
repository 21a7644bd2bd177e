/*
 * The Trakt lists, as catalog items. The list use cases answer plain lists and throw on failure:
 * their callers are Java coroutine bodies (ff.Load*), which cannot call a Result-returning invoke.
 */
package jd

import android.content.Context
import model.ItemListModel
import trakt.WatchListMapper

class AuthUseCase(context: Context) {
    val repository = TraktRepository(context)
}

/** The Trakt favourites (one list). */
class GetTraktListUseCase(context: Context) {
    private val repository = TraktRepository(context)
    private val mapper = WatchListMapper(context)

    suspend operator fun invoke(): List<ItemListModel> =
        mapper(repository.items("/trakt/favorites").getOrThrow()).getOrThrow()
}

/** The Trakt watch history, page by page. */
class TraktListUseCase(context: Context) {
    private val repository = TraktRepository(context)
    private val mapper = WatchListMapper(context)

    suspend operator fun invoke(page: Int): List<ItemListModel> =
        mapper(repository.items("/trakt/history?page=$page").getOrThrow()).getOrThrow()
}

class SyncUseCase
class TraktCacheUseCase
