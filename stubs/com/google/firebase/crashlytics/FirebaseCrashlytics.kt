// Stand-in for Firebase Crashlytics' FirebaseCrashlytics (Firebase is not served): the process's
// one instance; a recorded exception goes to the Android log, as Crashlytics logs it before upload.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    fun recordException(throwable: Throwable) {
        Log.e(TAG, "Recorded non-fatal exception", throwable)
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
