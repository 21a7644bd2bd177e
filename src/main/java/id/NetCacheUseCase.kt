package id

import android.app.Application
import android.content.Context
import android.net.http.HttpResponseCache
import com.talbetix.m.data.PreferenceStore
import com.talbetix.m.data.deviceId
import java.io.File

/** Sets up the app's HTTP response cache (once) and gives this install's device key. */
class NetCacheUseCase(context: Context) {
    private val preferences = PreferenceStore(context).preferences

    /** With the application, also sets up the cache; answers the device key. */
    operator fun invoke(application: Application?): String {
        if (application != null) cache(application)
        return deviceId(preferences)
    }

    fun cache(application: Application) = synchronized(NetCacheUseCase::class.java) {
        if (HttpResponseCache.getInstalled() == null) {
            HttpResponseCache.install(File(application.cacheDir, "http"), 10L * 1024 * 1024)
        }
    }
}
