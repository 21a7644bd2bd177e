/*
 * Drives the player, select-player, select-avatar, home, episode-list, main and download view
 * models against the local server. Actions are observed through their state flows. The next helper
 * runs one step and returns the action it posts. URLs in answers are expected to be absolute,
 * built from the loopback address and the server's port. Some tests stop the server part-way
 * through to check error paths or cached answers.
 */
package com.talbetix.m.ui

import android.app.Application
import android.net.http.HttpResponseCache
import com.talbetix.domain.model.Episode
import com.talbetix.domain.model.EpisodeSource
import com.talbetix.domain.model.Movie
import com.talbetix.domain.type.MediaType
import com.talbetix.m.R
import com.talbetix.m.ui.download.DownloadViewModel
import com.talbetix.m.ui.episodelist.EpisodeListViewModel
import com.talbetix.m.ui.home.HomeViewModel
import com.talbetix.m.ui.main.MainViewModel
import com.talbetix.m.ui.player.MoviePlayerViewModel
import com.talbetix.m.ui.player.PlayerViewModel
import com.talbetix.m.ui.player.PlayerViewModel.Action
import com.talbetix.m.ui.select_avatar.SelectAvatarViewModel
import com.talbetix.m.ui.select_avatar.SelectAvatarViewModel.Action.GetAvatarSuccess
import com.talbetix.m.ui.select_player.SelectPlayerViewModel
import hd.*
import id.*
import jd.TraktCacheUseCase
import kd.*
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.Env
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

@RunWith(RobolectricTestRunner::class)
class PlayerScreensTest {
    /**
     * These are getters, so each read follows the current Env context instead of one captured at
     * construction.
     */
    private val ctx get() = Env.context()
    private val app get() = ctx as Application
    private fun base() = "http://127.0.0.1:" + Env.server.port()

    @After
    fun tearDown() = Env.stop()

    /**
     * Each call builds an independent PlayerViewModel with new use cases over the current context.
     */
    private fun player() = PlayerViewModel(GetSeasonsUseCase(ctx), GetEpisodeDetailUseCase(ctx), CheckLocalUserUseCase(ctx),
        i2.EpisodeRepository(), app, mf.ConnectivityChecker, NotixUseCase(ctx), NetCacheUseCase(ctx),
        i2.SettingsRepository(ctx), androidx.lifecycle.u_2(false))

    /** Runs the step, waits for the next action and gives it. */
    private fun PlayerViewModel.next(step: PlayerViewModel.() -> Unit): Action {
        // The wait compares by identity. An action counts as new only when a different wrapper
        // object has been posted, even if it is equal to the old one.
        val before = actionState.value
        step()
        Env.until { actionState.value !== before }
        return actionState.value.content
    }

    @Test
    fun playsEpisodesAndWalksSeasonsForward() {
        Env.start()
        val vm = player()
        vm.movie = Movie(101, "Harbor Lights", MediaType.SERIES)
        // The first episode is expected to give PrepareItem with the 720 HLS stream, so the
        // stream's source type is 2.
        val first = vm.next { playEpisode(Episode(5001, 1001, 1, "Arrival")) } as Action.PrepareItem
        assertEquals(base() + "/media/5001-720.m3u8", first.source.url)
        assertEquals(2, vm.streamUrl.sourceType)
        // A second episode played on the same view model is expected to give ReplaceItem, here
        // with the 1080 MP4 stream.
        val second = vm.next { playEpisode(Episode(5002, 1001, 2, "Low Tide")) } as Action.ReplaceItem
        assertEquals(base() + "/media/5002-1080.mp4", vm.getSourceUrl())
        assertSame(second.source, vm.source)
        // Season 2 has no episodes: the next season played is season 3.
        val next = vm.next { playNextSeason() } as Action.ReplaceItem
        assertEquals(base() + "/media/5003.m3u8", next.source.url)
        assertEquals(1003L, vm.currentSeason.value.id)
        // With no season after season 3, playNextSeason posts no action. The same action object
        // remains once busy goes false.
        val last = vm.actionState.value
        vm.playNextSeason()
        Env.until { !vm.busy.value }
        assertSame(last, vm.actionState.value)
        val silent = Episode(5004, 1003, 2, "Dead Calm")
        // An episode without a source gives SourceNotFound carrying that episode, and the last
        // playing URL is kept.
        assertEquals(Action.SourceNotFound(silent), vm.next { playEpisode(silent) })
        assertEquals(base() + "/media/5003.m3u8", vm.getSourceUrl())
    }

    @Test
    fun creatingAPlayerSetsUpTheNetworkCache() {
        // A scope with an empty context, passed where MoviePlayerViewModel takes a scope.
        val scope = object : CoroutineScope { override val coroutineContext = EmptyCoroutineContext }
        for (create in listOf({ player() }, {
            MoviePlayerViewModel(GetEpisodeDetailUseCase(ctx), GetEpisodeSourceUseCase(), CheckLocalUserUseCase(ctx), i2.u_2(),
                app, scope, NotixUseCase(ctx), NetCacheUseCase(ctx), androidx.lifecycle.u_2(true), i2.RepositoryFactory(ctx))
        })) {
            // Closing the installed cache uninstalls it. The wait then shows that creating the
            // view model installs a new cache.
            HttpResponseCache.getInstalled()?.close()
            create()
            Env.until { HttpResponseCache.getInstalled() != null }
        }
    }

    @Test
    fun selectPlayerLoadsPlayersAndEpisodeSources() {
        Env.start()
        val vm = SelectPlayerViewModel(GetMovieSourceUseCase(ctx), AddToHistoryUseCase(), GetEpisodeSourceUseCase(), GetEpisodeDetailUseCase(ctx))
        // The player list is loaded asynchronously at construction.
        Env.until { vm.sourceState.value.isNotEmpty() }
        assertEquals(listOf("Built-in player", "External player"), vm.sourceState.value)
        // Asks for an episode's detail, waits for episodeState to be replaced, and unwraps the
        // episode from GetEpisode.
        fun pick(episodeId: Long, movie: Movie): EpisodeSource {
            val before = vm.episodeState.value
            vm.getEpisodeDetail(Episode(episodeId, 1004, 1, ""), movie)
            Env.until { vm.episodeState.value !== before }
            return (vm.episodeState.value.content as SelectPlayerViewModel.EpisodeState.GetEpisode).episode
        }
        assertEquals(base() + "/media/5005-720.mp4", pick(5005, Movie(1, "The Lighthouse Keeper")).url)
        // For a movie without series type, movieId is expected to hold the title. For a series it
        // is expected to be empty, as checked below.
        assertEquals("The Lighthouse Keeper", vm.movieId)
        val other = pick(5006, Movie(102, "Night Shift", MediaType.SERIES))
        assertEquals("", vm.movieId)
        assertEquals(base() + "/media/5006.bin", vm.episodeSource?.url)
        assertSame(other, vm.episodeSource)
    }

    @Test
    fun selectAvatarLoadsAvatarsOrReportsTheFailure() {
        Env.start()
        val vm = SelectAvatarViewModel(gd.AvatarRepository(ctx))
        Env.until { vm.actionState.value.content is GetAvatarSuccess }
        assertEquals(listOf(1L, 2L, 3L), (vm.actionState.value.content as GetAvatarSuccess).avatars.map { it.id })
        assertEquals(base() + "/images/avatar-2.png", (vm.actionState.value.content as GetAvatarSuccess).avatars[1].url)
        // With the server stopped, a new view model sets a message, and its action stays Idle.
        Env.stop()
        val down = SelectAvatarViewModel(gd.AvatarRepository(ctx))
        Env.until { down.message.value != null }
        assertSame(SelectAvatarViewModel.Action.Idle, down.actionState.value.content)
    }

    @Test
    fun externalPlayerAnswersFollowTheOnePlayerConfig() = runBlocking {
        Env.start()
        val home = HomeViewModel(CheckLocalUserUseCase(ctx), HomeUseCase(ctx), GetLocalUserUseCase(), AddToWatchListUseCase(ctx),
            AddToHistoryUseCase(), RemoveFromWatchListUseCase(ctx), GetLocalWatchListUseCase(ctx), IsShowSelectPlayerUseCase(ctx),
            RemoveContinueWatchUseCase(ctx), GetCurrentUserUseCase(), InWatchListUseCase(), PlayerConfigUseCase(ctx))
        val list = EpisodeListViewModel(CheckPlayerUseCase(), AddToHistoryUseCase(), IsShowSelectPlayerUseCase(ctx), GetLocalUserUseCase(), PlayerConfigUseCase(ctx))
        val main = MainViewModel(GetGenreUseCase(ctx), VersionNameUseCase(ctx), AddToHistoryUseCase(), IsShowSelectPlayerUseCase(ctx),
            LatestVersionUseCase(ctx), LastLoopUseCase(ctx), DeviceSyncUseCase(), UuidUseCase(), CacheManager(ctx), app,
            SyncUseCase(ctx), FlogUseCase(ctx), TraktCacheUseCase(), PlayerPkgUseCase(ctx), PlayerConfigUseCase(ctx), NetCacheUseCase(ctx))
        // Asks the same question of three view models, each with its own PlayerConfigUseCase.
        // distinct collapses equal answer pairs, so a single entry means that all three agree.
        val checks = listOf<suspend (MediaType) -> Boolean>(home::isForceExternalPlayer, list::isForceExternalPlayer, main::isForceExternalPlayer)
        suspend fun answers() = checks.map { listOf(it(MediaType.MOVIE), it(MediaType.SERIES)) }.distinct()
        // The default config forces the external player for series only, so the answers are false
        // for MOVIE and true for SERIES.
        assertEquals(listOf(listOf(false, true)), answers())
        // Changes the server's config to list MOVIE alone, which flips both answers.
        Env.server.catalog().getJSONObject("settings").getJSONObject("playerConfig").put("forceExternal", JSONArray().put("MOVIE"))
        assertEquals(listOf(listOf(true, false)), answers())
        // With the backend gone, the config read last still answers.
        Env.stop()
        assertEquals(listOf(listOf(true, false)), answers())
    }

    @Test
    fun downloadLabelJoinsTextAndResource() {
        val vm = DownloadViewModel(GetEpisodeDetailUseCase(ctx), GetEpisodeSourceUseCase(), app)
        // Expects "3" with the Movies resource to give "3Movies", and the padded "  12 \t " with
        // the TV series resource to give "12 TV series". The padding is therefore not kept as
        // given.
        assertEquals("3Movies", DownloadViewModel.formatWithString(vm, "3", R.string.title_movies))
        assertEquals("12 TV series", DownloadViewModel.formatWithString(vm, "  12 \t ", R.string.title_tv_series))
    }
}
