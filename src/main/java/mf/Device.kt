/*
 * Device checks for code that has no context of its own.
 */
package mf

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import com.talbetix.m.data.appContext

object ConnectivityChecker {
    /** Whether the device has a connected network. */
    @Suppress("DEPRECATION")
    fun isOnline(): Boolean =
        appContext().getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo?.isConnected == true
}

object PackageUtils {
    /** An installed package's info; throws NameNotFoundException when it is not installed. */
    fun getPackageInfo(packageManager: PackageManager, name: String): PackageInfo = packageManager.getPackageInfo(name, 0)
}
