package app.util

import android.util.Log

/** Records a caught exception that the app goes on from, so it shows in the crash reports. */
object CrashReporter {
    private const val TAG = "CrashReporter"

    @JvmStatic
    fun recordException(throwable: Throwable) {
        Log.e(TAG, "Recorded exception", throwable)
    }

    @JvmStatic
    fun report(throwable: Throwable) {
        recordException(throwable)
    }
}
