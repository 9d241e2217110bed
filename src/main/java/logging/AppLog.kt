package logging

import android.util.Log

/** The app's debug log under one tag. */
object AppLog {
    private const val TAG = "YunoCalendar"

    fun d(message: String) {
        // Debug priority under one tag, so filtering on that tag shows every app line.
        Log.d(TAG, message)
    }
}
