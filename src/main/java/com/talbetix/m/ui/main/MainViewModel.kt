/*
 * Holds the main screen's state as StateWrapper values in state flows, and from init starts
 * separate coroutines for one-off startup work: a sync whose result tags crash reports, an install
 * check saved to preferences, an update check, version bookkeeping, genre loading, a 15-second
 * polling loop and recording of a player package's version code. The UI reads the public flows,
 * while setContentState and the init coroutines write them. The coroutines are launched in order,
 * but none waits on another.
 */
package com.talbetix.m.ui.main

import android.app.Application
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.talbetix.domain.model.LatestVersion
import com.talbetix.domain.model.Movie
import com.talbetix.domain.type.MediaType as PlayerType
import g6.PrefKeys
import hd.AddToHistoryUseCase
import hd.GetGenreUseCase
import hd.PlayerConfigUseCase
import id.CacheManager
import id.DeviceSyncUseCase
import id.FlogUseCase
import id.IsShowSelectPlayerUseCase
import id.LastLoopUseCase
import id.LatestVersionUseCase
import id.NetCacheUseCase
import id.PlayerPkgUseCase
import id.SyncUseCase
import id.UuidUseCase
import id.VersionNameUseCase
import jd.TraktCacheUseCase
import je.ContentState
import je.InitCoroutine
import je.UiState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withTimeoutOrNull
import mf.ConnectivityChecker
import mf.PackageUtils
import wd.BaseViewModel
import wd.StateWrapper
import java.io.File
import java.util.Locale
import kotlin.time.Duration.Companion.minutes

class MainViewModel(
    private val getGenreUseCase: GetGenreUseCase,
    private val versionNameUseCase: VersionNameUseCase,
    private val addToHistoryUseCase: AddToHistoryUseCase,
    private val isShowSelectPlayerUseCase: IsShowSelectPlayerUseCase,
    private val latestVersionUseCase: LatestVersionUseCase,
    private val lastLoopUseCase: LastLoopUseCase,
    private val deviceSyncUseCase: DeviceSyncUseCase,
    private val uuidUseCase: UuidUseCase,
    private val cmUseCase: CacheManager,
    private val app: Application,
    private val syncUseCase: SyncUseCase,
    private val flogUseCase: FlogUseCase,
    private val traktCacheUseCase: TraktCacheUseCase,
    private val playerPkgUseCase: PlayerPkgUseCase,
    private val playerConfigsUseCase: PlayerConfigUseCase,
    netCacheUseCase: NetCacheUseCase
) : BaseViewModel() {

    /**
     * Each write replaces the flow's value with a new StateWrapper; nothing changes a stored value
     * in place.
     */
    private val _contentFlow = MutableStateFlow(StateWrapper<ContentState>(ContentState.Initial))
    val contentFlow get() = _contentFlow

    private val _externalPlayerFlow =
        MutableStateFlow(StateWrapper(false))
    val externalPlayerFlow get() = _externalPlayerFlow

    private val _uiStateFlow = MutableStateFlow(StateWrapper<UiState>(UiState.Initial))
    val uiStateFlow get() = _uiStateFlow

    private val _playerEventFlow =
        MutableStateFlow(StateWrapper<PlayerEvent>(PlayerEvent.Dismiss))
    val playerEventFlow get() = _playerEventFlow

    private val _updateStateFlow = MutableStateFlow(StateWrapper<UpdateState>(UpdateState.Idle))
    val updateStateFlow get() = _updateStateFlow

    /**
     * Computed once, at construction, by calling netCacheUseCase with null.
     */
    val deviceKey = netCacheUseCase(null)

    private var lastSyncTime = 0L
    private var syncJob: Job? = null
    private var pendingIndex = -1

    init {
        launch {
            // If syncUseCase has not returned within one minute, delta is null and no Crashlytics
            // key is set.
            val delta = withTimeoutOrNull(1.minutes) { syncUseCase() }
            val attributes = mutableListOf(Locale.getDefault().country ?: "")
            // A pair whose second value is blank is also skipped. Otherwise the key is the pair's
            // first value and the value is the joined list, so country "DE" and second "x" give
            // "DE, x".
            if (delta != null && !delta.second.isBlank()) {
                attributes.add(delta.second)
                FirebaseCrashlytics.getInstance().setCustomKey(delta.first, attributes.joinToString())
            }
        }
        launch {
            // A missing or unreadable directory, or any exception, counts as 0 libraries, which
            // also takes the flagged branch below.
            val nativeLibCount = runCatching {
                File(app.applicationInfo.nativeLibraryDir).list()?.size ?: 0
            }.getOrDefault(0)
            val preferences = cmUseCase.preferenceStore.preferences
            // The startup flag is cleared before the check runs, whatever the check finds.
            preferences.edit().putBoolean(PrefKeys.startupFlagKey(), false).apply()
            // Flags the install when the native library count is unexpected or any listed class can be loaded
            if (nativeLibCount != 1) {
                preferences.edit().putBoolean(PrefKeys.detectionFlagKey(), true).apply()
                return@launch
            } else {
                try {
                    // Class.forName with initialize set to false only loads the class. The first
                    // name that loads sets the flag and ends the coroutine; a name that fails to
                    // load throws and moves on to the next.
                    for (className in PrefKeys.detectionClassNames()) {
                        try {
                            Class.forName(className, false, CacheManager::class.java.classLoader)
                            preferences.edit().putBoolean(PrefKeys.detectionFlagKey(), true).apply()
                            return@launch
                        } catch (e: Exception) {
                        }
                    }
                } catch (e: Exception) {
                }
            }
            // Reached only when exactly one native library exists and no listed class loaded.
            preferences.edit().putBoolean(PrefKeys.detectionFlagKey(), false).apply()
        }
        launch(false) {
            // Check for updates
            val result = latestVersionUseCase(true)
            if (result.isSuccess) {
                val latest = result.getOrThrow()
                // Only an enabled version whose code is above 18, the code this build stores under
                // versionCodeKey, publishes Update. An older or disabled version leaves the state
                // at Idle.
                if (latest.versionCode > 18 && latest.enabled) {
                    _updateStateFlow.value = StateWrapper(UpdateState.Update(latest))
                }
            }
            val err = result.exceptionOrNull()
            // A failure while offline changes nothing. When online, the state becomes Checking and
            // the error is sent to Crashlytics, wrapped with a fixed message.
            if (err != null) {
                if (!ConnectivityChecker.isOnline()) {
                    return@launch
                }
                _updateStateFlow.value = StateWrapper(UpdateState.Checking)
                FirebaseCrashlytics.getInstance().recordException(
                    Throwable(PrefKeys.updateCheckErrorMessage(), err)
                )
            }
        }
        launch {
            // Writes the fixed version name and code on every start.
            val preferences = versionNameUseCase.preferenceStore.preferences
            preferences.edit().putBoolean(PrefKeys.startupFlagKey(), false).apply()
            preferences.edit().putString(PrefKeys.versionNameKey(), "1.1.6").apply()
            preferences.edit().putInt(PrefKeys.versionCodeKey(), 18).apply()
            preferences.edit().putBoolean(PrefKeys.versionSavedKey(), true).apply()
        }
        launch(false) {
            getGenreUseCase(true)
        }
        launch(false) {
            // The call with true runs once before polling. After that, each call passes false
            // every 15 seconds, and a true result sets externalPlayerFlow to true. Nothing here
            // sets it back to false.
            lastLoopUseCase(true)
            delay(15000)
            while (true) {
                if (lastLoopUseCase(false)) {
                    _externalPlayerFlow.value = StateWrapper(true)
                }
                delay(15000)
            }
        }
        launch(false) {
            // If the package lookup throws, for example because the package is not installed, 0 is
            // stored as the version code.
            val version = runCatching {
                val info = PackageUtils.getPackageInfo(
                    app.packageManager,
                    PrefKeys.playerPackageName()
                )
                PackageInfoCompat.getLongVersionCode(info)
            }.getOrDefault(0L)
            playerPkgUseCase.preferenceStore.preferences.edit()
                .putLong(PrefKeys.playerVersionCodeKey(), version)
                .apply()
            // Player configs are refreshed only on API 24 (N) and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                playerConfigsUseCase.refresh()
            }
        }
        launch(false, InitCoroutine(this, null))
    }

    /**
     * Delegates the decision for this player type to the player config use case.
     */
    suspend fun isForceExternalPlayer(playerType: PlayerType): Boolean =
        playerConfigsUseCase.isForceExternal(playerType)

    /**
     * Replaces the current content state.
     */
    fun setContentState(state: ContentState) {
        _contentFlow.value = StateWrapper(state)
    }

    /**
     * Dismiss is also the initial value of playerEventFlow.
     */
    sealed interface PlayerEvent {
        data class Play(val movie: Movie, val seasonId: Long?, val episodeId: Long?) : PlayerEvent
        data class SelectPlayer(val movie: Movie, val external: Boolean) : PlayerEvent
        object Dismiss : PlayerEvent
    }

    /**
     * Idle is the initial state. Checking is set after a failed check while online, and Update
     * after a newer enabled version is found.
     */
    sealed interface UpdateState {
        object Idle : UpdateState
        object Checking : UpdateState
        data class Update(val latestVersion: LatestVersion) : UpdateState
    }
}
