package app.logging

import android.util.Log

/** The app's log: every message goes to the Android log under one tag. */
object AdsLogger {
    /**
     * All four methods share this tag, so one logcat filter shows every message.
     */
    private const val TAG = "YunoCalendar"

    @JvmStatic
    fun log(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun error(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun logError(message: String) {
        // Logs exactly like error, at error level.
        Log.e(TAG, message)
    }
}
