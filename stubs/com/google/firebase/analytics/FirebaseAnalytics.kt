// Stand-in for Firebase Analytics' FirebaseAnalytics (Firebase is not served): the process's one
// instance, held for the application context; logged events and set user properties go to the
// device log.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor(private val context: Context) {
    fun logEvent(name: String, params: Bundle?) {
        // Logs any name and parameters; Firebase drops events with invalid names instead.
        Log.i("FirebaseAnalytics", "$name ${params?.keySet()?.associateWith { params.get(it) } ?: ""}")
    }

    /** Sets a property of the user; a null value clears it. */
    fun setUserProperty(name: String, value: String?) {
        Log.i("FirebaseAnalytics", "user property $name=$value")
    }

    companion object {
        @Volatile
        private var instance: FirebaseAnalytics? = null

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance ?: synchronized(this) {
            instance ?: FirebaseAnalytics(context.applicationContext ?: context).also { instance = it }
        }
    }
}
