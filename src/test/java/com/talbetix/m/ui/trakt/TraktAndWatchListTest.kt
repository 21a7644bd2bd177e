/*
 * Checks the Trakt list, Trakt watch-list page and Trakt account view models, and the watch-list
 * page, against the local server. Each test starts with the server running and shares the "app"
 * preferences. Trakt calls need a token stored by traktSignIn. The watch list is read from local
 * JSON when logged out and paged from the backend once a user token is stored.
 */
package com.talbetix.m.ui.trakt

import android.content.Context
import com.talbetix.domain.type.MediaType
import com.talbetix.m.data.ApiClient
import com.talbetix.m.ui.trakt.TraktViewModel.TraktState
import com.talbetix.m.ui.watch_list.page.PageWatchListViewModel
import com.talbetix.m.ui.watch_list.trakt.PageTraktViewModel
import ed.ProfileResult
import ff.TraktListType
import jd.AuthUseCase
import jd.GetTraktListUseCase
import jd.SyncUseCase
import jd.TraktListUseCase
import jd.TraktRepository
import kd.CheckLocalUserUseCase
import kd.GetLocalWatchListUseCase
import model.ItemListModel
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.Env
import trakt.TraktUseCase
import trakt.WatchListMapper
import usecase.RemoteWatchListUseCase

/** The Trakt screens and the watch-list pages against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class TraktAndWatchListTest {
    /**
     * Getters, so each read uses the current Env context and its "app" preferences.
     */
    private val ctx get() = Env.context()
    private val prefs get() = ctx.getSharedPreferences("app", Context.MODE_PRIVATE)

    @Before fun start() { Env.start() }
    @After fun stop() = Env.stop()

    /**
     * Logs in through POST /trakt/login and stores the returned token as trakt_token. The Trakt
     * view models need that token.
     */
    private fun traktSignIn() = prefs.edit()
        .putString("trakt_token", (ApiClient(ctx).post("/trakt/login") as JSONObject).getString("token")).commit()

    /**
     * Unchecked cast to the item list, then maps each item to its movie's title.
     */
    private fun titles(list: Any?) = (list as List<ItemListModel>).map { it.movie.title }

    @Test
    fun traktListLoadsFavouritesAndHistoryPages() {
        traktSignIn()
        val vm = TraktListViewModel(GetTraktListUseCase(ctx), TraktListUseCase(ctx))
        // listType is left at its default here; that list has two titles.
        vm.loadList(1)
        Env.until { !vm.busy.value }
        assertEquals(listOf("Orbit of Ash", "Second Helping"), titles(vm.items.value))

        val history = TraktListViewModel(GetTraktListUseCase(ctx), TraktListUseCase(ctx))
        history.listType.value = TraktListType.HISTORY
        history.loadList(1)
        Env.until { !history.busy.value }
        // Page 2 is appended after page 1, giving five titles in page order.
        history.loadList(2)
        Env.until { !history.busy.value }
        history.loadList(1) // skipped: the list is loaded
        Env.until { !history.busy.value }
        assertEquals(listOf("Paper Moons", "Harbor Lights", "The Quiet Floor", "Cold Circuit", "Second Helping"),
            titles(history.items.value))

        val recent = TraktListViewModel(GetTraktListUseCase(ctx), TraktListUseCase(ctx))
        // The recent list is expected to be the first three history titles.
        recent.listType.value = TraktListType.RECENT
        recent.loadList(1)
        Env.until { !recent.busy.value }
        assertEquals(listOf("Paper Moons", "Harbor Lights", "The Quiet Floor"), titles(recent.items.value))
    }

    @Test
    fun watchListIsLocalWhenLoggedOutAndPagedFromTheBackendWhenLoggedIn() {
        val movies = Env.server.catalog().getJSONArray("movies")
        // Stores the first two catalog movies as a JSON array string. Each JSONObject's toString
        // gives its JSON text.
        prefs.edit().putString("local_watch_list", "[${movies[0]},${movies[1]}]").commit()
        val vm = PageWatchListViewModel(CheckLocalUserUseCase(ctx), RemoteWatchListUseCase(ctx), GetLocalWatchListUseCase(ctx))
        // While logged out, page 1 comes from the local list.
        vm.getWatchList(1, MediaType.ALL)
        Env.until { !vm.busy.value }
        vm.getWatchList(2, MediaType.ALL) // no pages without login: nothing runs
        assertEquals(false, vm.busy.value)
        assertEquals(listOf("The Lighthouse Keeper", "Harbor Lights"), titles(vm.watchList.value))

        // Once a user token is stored, pages come from the backend, and page 2 is appended to page
        // 1.
        prefs.edit().putString("user_token", "u1").commit()
        vm.getWatchList(1, MediaType.ALL)
        Env.until { !vm.busy.value }
        vm.getWatchList(2, MediaType.ALL)
        Env.until { !vm.busy.value }
        assertEquals(listOf("Second Helping", "Paper Moons", "Harbor Lights", "Orbit of Ash"), titles(vm.watchList.value))

        // Logged out with text that is not JSON, reading the local list fails, and hasError turns
        // true.
        prefs.edit().remove("user_token").putString("local_watch_list", "not json").commit()
        vm.getWatchList(1, MediaType.ALL)
        Env.until { vm.hasError.value.content }
    }

    @Test
    fun traktWatchListPagesAreMappedToCatalogItems() {
        traktSignIn()
        val vm = PageTraktViewModel(TraktUseCase(ctx), WatchListMapper(ctx))
        vm.getWatchList(1)
        Env.until { !vm.busy.value }
        vm.getWatchList(2)
        Env.until { !vm.busy.value }
        assertEquals(listOf("Cold Circuit", "Night Shift", "The Quiet Floor", "The Lighthouse Keeper"), titles(vm.watchList.value))
    }

    @Test
    fun traktAccountShowsProfileAndSyncsOnceAfterConnecting() {
        // Creates a new TraktViewModel each time, so each one reads the stored token and flag
        // afresh.
        fun open() = TraktViewModel(AuthUseCase(ctx), TraktRepository(ctx), SyncUseCase())
        val signedOut = open()
        // Without a stored Trakt token, the state is NotConnected.
        Env.until { signedOut.authState.value.content == TraktState.NotConnected }

        traktSignIn()
        // The just-connected flag makes the next new view model run one sync after loading the
        // profile.
        prefs.edit().putBoolean("trakt_just_connected", true).commit()
        val vm = open()
        Env.until { vm.profileState.value?.watchlist == 8 } // profile 4, then the sync adds the backend's 4
        assertEquals(ProfileResult("demo", "Demo Viewer", 8), vm.profileState.value)
        // The flag is cleared once it is used, so a later view model does not sync again.
        assertEquals(false, prefs.getBoolean("trakt_just_connected", true)) // one shot: used up

        prefs.edit().putBoolean("trakt_just_connected", true).commit()
        ApiClient(ctx).post("/trakt/logout") // the service no longer takes the stored token
        val refused = open()
        // The token is still stored, but the service refuses it, so the state is NotConnected.
        Env.until { refused.authState.value.content == TraktState.NotConnected }
    }
}
