/*
 * Loads a watch list of the given media type into watchList, reading a single local list when no
 * user is logged in and paged remote results otherwise. Login is checked before launch and again
 * inside the coroutine. Success replaces or extends watchList, and failures go to onError.
 */
package com.talbetix.m.ui.watch_list.page

import wd.BaseViewModel
import wd.StateWrapper
import com.talbetix.domain.type.MediaType as PlayerType
import kotlinx.coroutines.flow.MutableStateFlow
import model.ItemListModel
import kd.CheckLocalUserUseCase
import kd.GetLocalWatchListUseCase as LocalWatchListUseCase
import usecase.RemoteWatchListUseCase

class PageWatchListViewModel(
    private val loginUserCase: CheckLocalUserUseCase,
    private val remoteWatchListUseCase: RemoteWatchListUseCase,
    private val getLocalWatchListUseCase: LocalWatchListUseCase
) : BaseViewModel() {
    val watchList = MutableStateFlow<List<ItemListModel>>(emptyList())
    val hasError = MutableStateFlow<StateWrapper<Boolean>>(StateWrapper(false))

    fun getWatchList(page: Int, type: PlayerType) {
        // The local watch list has a single page only
        if (page > 1 && !loginUserCase.isLoggedIn()) return

        launch(true) {
            if (!loginUserCase.isLoggedIn()) {
                getLocalWatchListUseCase(type).also {
                    it.onSuccess {
                        watchList.value = it
                    }
                    it.onFailure {
                        hasError.value = StateWrapper(true)
                        onError(it)
                    }
                }
            } else {
                remoteWatchListUseCase(type, page).also {
                    it.onSuccess { data ->
                        if (data.contents.isNotEmpty()) {
                            // An empty page leaves watchList as is. Page 1 replaces it, and any
                            // other number, 0 included, appends: page 2 after 20 loaded items
                            // yields those 20 followed by the new ones.
                            if (page == 1) {
                                watchList.value = data.contents
                            } else {
                                // Items of the new page are placed after the loaded ones
                                watchList.value = watchList.value + data.contents
                            }
                        }
                    }
                    // Unlike the local failure path, hasError is left unchanged here.
                    it.onFailure {
                        onError(it)
                    }
                }
            }
        }
    }
}
