package update

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Whether a newer version of the app is out, by the version number that Remote Config holds. */
object AppVersionChecker {
    const val LATEST_VERSION_KEY = "latest_version_number"

    @JvmStatic
    fun check(context: Context): Boolean {
        val versionCode = context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
        // Strictly greater: an equal number means this build is the latest, and an unset key reads
        // as 0, which is never newer.
        return FirebaseRemoteConfig.getInstance().getLong(LATEST_VERSION_KEY) > versionCode
    }
}
