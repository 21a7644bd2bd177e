/*
 * The Trakt lists, as catalog items.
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

    suspend operator fun invoke(): Result<List<ItemListModel>> =
        repository.items("/trakt/favorites").mapCatching { mapper(it).getOrThrow() }
}

/** The Trakt watch history, page by page. */
class TraktListUseCase(context: Context) {
    private val repository = TraktRepository(context)
    private val mapper = WatchListMapper(context)

    suspend operator fun invoke(page: Int): Result<List<ItemListModel>> =
        repository.items("/trakt/history?page=$page").mapCatching { mapper(it).getOrThrow() }
}

class SyncUseCase
class TraktCacheUseCase
