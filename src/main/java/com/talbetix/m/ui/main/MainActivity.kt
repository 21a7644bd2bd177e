/*
 * The launcher activity: creates the main view model with its use cases, so that its start-up work
 * runs, and shows the home screen.
 */
package com.talbetix.m.ui.main

import android.app.Activity
import android.os.Bundle
import com.talbetix.m.ui.home.FragmentHome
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

@Suppress("DEPRECATION")
class MainActivity : Activity() {
    /**
     * Assigned in onCreate before the home fragment receives it.
     */
    lateinit var viewModel: MainViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = application
        // A new view model is built on each onCreate, so a recreated activity starts its start-up
        // work again. The use cases get the application, not the activity.
        viewModel = MainViewModel(
            GetGenreUseCase(app), VersionNameUseCase(app), AddToHistoryUseCase(), IsShowSelectPlayerUseCase(app),
            LatestVersionUseCase(app), LastLoopUseCase(app), DeviceSyncUseCase(), UuidUseCase(), CacheManager(app),
            app, SyncUseCase(app), FlogUseCase(app), TraktCacheUseCase(), PlayerPkgUseCase(app),
            PlayerConfigUseCase(app), NetCacheUseCase(app)
        )
        val home = FragmentHome()
        // Set before the transaction, so the fragment can hand on clicks as soon as it shows.
        home.mainViewModel = viewModel
        // commitNow runs the replace at once, putting the home screen in the content frame.
        fragmentManager.beginTransaction().replace(android.R.id.content, home).commitNow()
    }

    override fun onDestroy() {
        // The view model is cleared only when the activity itself is destroyed.
        viewModel.clear()
        super.onDestroy()
    }
}
