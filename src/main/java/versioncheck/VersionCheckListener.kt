package versioncheck

import app.calendar.coroutines.VersionCheckCallback

/**
 * Compares the latest version number that remote config holds with [versionCode] (this build);
 * [minSdk] is the lowest Android version the latest build runs on, so older devices are told
 * they have the latest they can get.
 */
class VersionCheckListener(private val versionCode: Int, private val minSdk: Int, private val callback: VersionCheckCallback) {
    /**
     * A newer build counts only when this device reaches minSdk. For example, latest 42, this 41,
     * SDK_INT 26 and minSdk 28 give false.
     */
    fun onValue(latestVersion: Long) =
        callback.onResult(latestVersion > versionCode && android.os.Build.VERSION.SDK_INT >= minSdk)

    fun onFailure() = callback.onFailure()
}
