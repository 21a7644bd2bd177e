/*
 * Loads the Trakt watch list page by page, maps the raw items to ItemListModel through
 * watchListMapper and publishes them in watchList. A call passes three gates: a page 1 request is
 * dropped once items exist, nothing runs without a Trakt login, and empty fetched or mapped lists
 * leave watchList unchanged. A failure of either the fetch or the mapping sets hasError and passes
 * the error to onError.
 */
package com.talbetix.m.ui.watch_list.trakt

import wd.BaseViewModel
import wd.StateWrapper
import kotlinx.coroutines.flow.MutableStateFlow
import model.ItemListModel
import trakt.TraktUseCase
import trakt.WatchListMapper

class PageTraktViewModel(
    private val traktUseCase: TraktUseCase,
    private val watchListMapper: WatchListMapper
) : BaseViewModel() {
    val watchList = MutableStateFlow<List<ItemListModel>>(emptyList())
    val hasError = MutableStateFlow<StateWrapper<Boolean>>(StateWrapper(false))

    fun getWatchList(page: Int) {
        // The first page is loaded only once
        if (page == 1 && watchList.value.isNotEmpty()) return

        launch(true) {
            // Stops silently, with neither hasError set nor onError called.
            if (!traktUseCase.repository.isLoggedIn()) return@launch

            traktUseCase.getWatchList(page).also {
                it.onSuccess { traktContents ->
                    if (traktContents.isNotEmpty()) {
                        watchListMapper(traktContents).also {
                            it.onSuccess { mappedContents ->
                                if (mappedContents.isNotEmpty()) {
                                    // Page 1 replaces the list, while any other number appends
                                    // after the loaded items.
                                    when (page) {
                                        1 -> {
                                            watchList.value = mappedContents
                                        }
                                        else -> {
                                            // Items of the new page are placed after the loaded ones
                                            watchList.value = watchList.value + mappedContents
                                        }
                                    }
                                }
                            }
                            it.onFailure {
                                hasError.value = StateWrapper(true)
                                onError(it)
                            }
                        }
                    }
                }
                it.onFailure {
                    hasError.value = StateWrapper(true)
                    onError(it)
                }
            }
        }
    }
}
