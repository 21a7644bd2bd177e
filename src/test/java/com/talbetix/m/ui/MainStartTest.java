/*
 * Starts MainActivity under Robolectric and checks its view model's start-up work. That work
 * stores genres, settings, version, player and device data in the "app" preferences, sets a
 * Crashlytics key, publishes an update state and polls /loop every 15 seconds until the activity
 * is destroyed. A second test removes the catalog's latest version and expects the Checking state
 * and a recorded exception. Each test starts the server itself, and tearDown stops it.
 */
package com.talbetix.m.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.talbetix.m.ui.main.MainActivity;
import com.talbetix.m.ui.main.MainViewModel;
import com.talbetix.m.ui.main.MainViewModel.UpdateState;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import je.UiState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import support.Env;

/** MainActivity's view model does its start-up work against the stand-in server and the preferences. */
@RunWith(RobolectricTestRunner.class)
public class MainStartTest {
    /**
     * Each test clears the keys or exceptions it inspects before the activity starts, so entries
     * left by earlier work cannot satisfy its waits.
     */
    private final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

    @After
    public void tearDown() {
        Env.stop();
    }

    /**
     * Kept in a field so that the first test can later destroy the same activity it started.
     */
    private ActivityController<MainActivity> activity;

    /**
     * The activity must be created and set up before its viewModel field is read.
     */
    private MainViewModel start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        return activity.get().viewModel;
    }

    @Test
    public void startupLaunchesSavePreferencesAndPollLoop() throws Exception {
        Env.start();
        // Changed before start-up, so the server reports the setting that the poll loop later
        // turns into the external-player flag.
        Env.server.catalog().getJSONObject("settings").put("forceExternalPlayer", true);
        // Exactly one native library and no hooking class: the install is not flagged.
        File libs = Files.createTempDirectory("lib").toFile();
        new File(libs, "libapp.so").createNewFile();
        Env.context().getApplicationInfo().nativeLibraryDir = libs.getPath();
        PackageInfo player = new PackageInfo();
        player.packageName = "org.videolan.vlc";
        // The start-up work is expected to store this version code as player_version_code.
        player.setLongVersionCode(3050);
        shadowOf(Env.context().getPackageManager()).installPackage(player);
        crashlytics.keys.clear();

        MainViewModel vm = start();
        SharedPreferences p = Env.context().getSharedPreferences("app", 0);
        // Waits for all the start-up results together, because they are written asynchronously
        // after setup returns.
        Env.until(() -> p.contains("genres") && p.contains("settings") && p.contains("hook_detected")
                && crashlytics.keys.containsKey("catalog_version")
                && vm.getUpdateStateFlow().getValue().getContent() instanceof UpdateState.Update);
        // The key joins the default locale's country code, a comma and a space, and the catalog's
        // version string.
        assertEquals(Locale.getDefault().getCountry() + ", 2026.12", crashlytics.keys.get("catalog_version"));
        assertFalse(p.getBoolean("startup_pending", true));
        assertFalse(p.getBoolean("hook_detected", true));
        // The server reports version code 19, while the stored installed code is 18.
        assertEquals(19, ((UpdateState.Update) vm.getUpdateStateFlow().getValue().getContent()).getLatestVersion().versionCode);
        assertEquals("1.1.6", p.getString("version_name", null));
        assertEquals(18, p.getInt("version_code", 0));
        assertTrue(p.getBoolean("version_saved", false));
        assertEquals(3050, p.getLong("player_version_code", 0));
        // The view model's device key is expected to be the device_id that start-up saved.
        assertEquals(p.getString("device_id", null), vm.getDeviceKey());
        assertSame(UiState.Ready.INSTANCE, vm.getUiStateFlow().getValue().getContent());

        // The first poll's answer is ignored; a poll 15 seconds (of the looper's clock) later sets the flag.
        assertFalse(vm.getExternalPlayerFlow().getValue().getContent());
        // Each attempt moves the main looper's clock forward by 15 seconds, so the next poll
        // becomes due without real waiting.
        Env.until(() -> {
            ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
            return vm.getExternalPlayerFlow().getValue().getContent();
        });

        // Once the activity is destroyed, the loop sends nothing more.
        activity.destroy();
        // Counts the /loop requests made so far. Three more 15-second periods, with short real
        // sleeps for any background work, must add none.
        int polls = Collections.frequency(Env.server.requests, "/loop");
        for (int i = 0; i < 3; i++) {
            ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
            Thread.sleep(100);
        }
        assertEquals(polls, Collections.frequency(Env.server.requests, "/loop"));
    }

    @Test
    public void onlineUpdateCheckFailureShowsCheckingAndIsRecorded() throws Exception {
        Env.start();
        Env.server.catalog().remove("latestVersion");
        crashlytics.exceptions.clear();
        MainViewModel vm = start();
        // Without a latest version, the update check fails and the state is expected to stay
        // Checking.
        Env.until(() -> vm.getUpdateStateFlow().getValue().getContent() == UpdateState.Checking.INSTANCE);
        assertEquals("Update check failed", crashlytics.exceptions.get(0).getMessage());
    }
}
