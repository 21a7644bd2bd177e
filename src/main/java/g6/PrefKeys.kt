package g6

import android.os.Build
import com.talbetix.m.data.PreferenceStore
import com.talbetix.m.data.appContext
import com.talbetix.m.data.deviceId

/** The app's preference keys and fixed settings, and the stored values read without a context. */
object PrefKeys {
    private val preferences get() = PreferenceStore(appContext()).preferences

    /** One-shot flag: set when the user has just connected Trakt, cleared by the first sync. */
    fun traktKey() = "trakt_just_connected"

    fun startupFlagKey() = "startup_pending"

    fun detectionFlagKey() = "hook_detected"

    /** Classes of hooking frameworks; one that loads marks the install. */
    fun detectionClassNames(): List<String> = listOf("de.robv.android.xposed.XposedBridge", "com.saurik.substrate.MS")

    fun updateCheckErrorMessage() = "Update check failed"

    fun versionNameKey() = "version_name"

    fun versionCodeKey() = "version_code"

    fun versionSavedKey() = "version_saved"

    /** The external player the app hands streams to. */
    fun playerPackageName() = "org.videolan.vlc"

    fun playerVersionCodeKey() = "player_version_code"

    fun getUserAgent() = "TalbetixM/1.1.6 (Android ${Build.VERSION.RELEASE})"

    val userToken: String get() = preferences.getString("user_token", null).orEmpty()

    fun getDeviceId(): String = deviceId(preferences)
}
