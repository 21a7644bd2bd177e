/*
 * Checks which screen SplashViewModel routes to as the catalog's latest version, the stored user
 * token and server availability change. It also checks that the common error screen shows the last
 * recorded error, and that the contact screen reads the settings that MainActivity's start-up work
 * saved. It does so even after the server is stopped.
 */
package com.talbetix.m.ui;

import static org.junit.Assert.*;

import android.content.Context;

import com.talbetix.m.data.ApiClient;
import com.talbetix.m.ui.alert.CommonErrorViewModel;
import com.talbetix.m.ui.contact.ContactViewModel;
import com.talbetix.m.ui.main.MainActivity;
import com.talbetix.m.ui.splash.SplashViewModel;
import com.talbetix.m.ui.splash.SplashViewModel.SplashState;

import contactsource.ContactRepository;
import errors.ErrorRepository;
import id.FlogUseCase;
import id.LatestVersionUseCase;
import kd.CheckLocalUserUseCase;
import kd.GetSettingsUseCase;
import kd.UserPreferences;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.Env;

/** The splash routing and the error and contact screens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SplashErrorContactTest {
    /**
     * Env.context() is read once, when the test instance is built, and every step uses that
     * context.
     */
    private final Context c = Env.context();

    @After
    public void tearDown() {
        Env.stop();
    }

    /**
     * Builds a new SplashViewModel, waits for it to leave INIT and checks the state it settles on.
     * It returns the view model so that callers can read fields such as latestVersion.
     */
    private SplashViewModel splash(SplashState expected) throws Exception {
        SplashViewModel vm = new SplashViewModel(new GetSettingsUseCase(c), new CheckLocalUserUseCase(c),
                new UserPreferences(c), new LatestVersionUseCase(c), new FlogUseCase(c));
        Env.until(() -> vm.state.getValue().getContent() != SplashState.INIT);
        assertEquals(expected, vm.state.getValue().getContent());
        return vm;
    }

    @Test
    public void splashRoutesByVersionUserAndSettings() throws Exception {
        Env.start();
        // The server reports version code 19, which is above the installed 18, so the splash
        // routes to the update screen.
        assertEquals(19, splash(SplashState.OPEN_UPDATE).latestVersion.versionCode);
        JSONObject latest = Env.server.catalog().getJSONObject("latestVersion");
        latest.put("enabled", false);
        // With the latest version disabled and no user token stored yet, the route is the welcome
        // screen.
        splash(SplashState.OPEN_WELCOME);
        latest.put("enabled", true).put("versionCode", 18);
        c.getSharedPreferences("app", 0).edit().putString("user_token", "u1").commit();
        // Version code 18 matches the installed one, and with a user token stored the route is
        // home.
        splash(SplashState.OPEN_HOME);
        Env.stop();
        // With the server gone, the settings cannot be loaded and the route is the common error
        // screen.
        splash(SplashState.COMMON_ERROR);
    }

    @Test
    public void errorTextFromLastErrorAndContactFromKeptSettings() throws Exception {
        Env.start();
        // Without settings in the catalog, GET /settings fails with HTTP 400. That failure becomes
        // the last recorded error.
        JSONObject settings = (JSONObject) Env.server.catalog().remove("settings");
        assertThrows(Exception.class, () -> new ApiClient(c).get("/settings"));
        CommonErrorViewModel error = new CommonErrorViewModel(new ErrorRepository(c));
        // The error message is loaded asynchronously after construction.
        Env.until(() -> !error.message.isEmpty());
        assertEquals("HTTP 400 for GET /settings", error.message);
        // messageState is expected to hold the exception's simple class name, IOException.
        assertEquals("IOException", error.messageState.getValue());

        // The start-up work keeps the settings; the contact then shows with the server gone.
        Env.server.catalog().put("settings", settings);
        // Setting up MainActivity runs the start-up work that saves the settings to preferences.
        Robolectric.buildActivity(MainActivity.class).setup();
        Env.until(() -> c.getSharedPreferences("app", 0).contains("settings"));
        Env.stop();
        ContactViewModel contact = new ContactViewModel(new ContactRepository(c));
        Env.until(() -> !contact.contact.isEmpty());
        assertEquals(settings.getString("contact"), contact.contact);
    }
}
