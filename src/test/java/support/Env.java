package support;

import android.content.Context;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;

/** Starts the stand-in backend with the shipped catalog and points the app at it; waits on the main looper. */
public final class Env {
    public static StubServer server;

    public static StubServer start() throws Exception {
        server = StubServer.start(0, new File("stubs/catalog.json"));
        context().getSharedPreferences("app", Context.MODE_PRIVATE).edit()
                .putString("base_url", "http://127.0.0.1:" + server.port()).commit();
        return server;
    }

    public static void stop() {
        if (server != null) server.stop();
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached");
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
    }
}
