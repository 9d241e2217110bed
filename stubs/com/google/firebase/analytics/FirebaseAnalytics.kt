// Stand-in for Firebase Analytics' FirebaseAnalytics (Firebase is not served): the process's one
// instance, held for the application context.
package com.google.firebase.analytics

import android.content.Context

class FirebaseAnalytics private constructor(private val context: Context) {
    companion object {
        @Volatile
        private var instance: FirebaseAnalytics? = null

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance ?: synchronized(this) {
            instance ?: FirebaseAnalytics(context.applicationContext ?: context).also { instance = it }
        }
    }
}
