// Stand-in for Firebase Remote Config (Firebase is Android-only, not served). This build fetches
// nothing from the Remote Config service, so no value is ever activated and a key reads as
// Firebase's static default for its type.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task

class FirebaseRemoteConfig private constructor() {
    private val activatedValues = HashMap<String, String>()

    /** The activated value of the key as a long, or 0 when it has none. */
    fun getLong(key: String): Long = activatedValues[key]?.toLongOrNull() ?: DEFAULT_VALUE_FOR_LONG

    /** The activated value of the key as a string, or "" when it has none. */
    fun getString(key: String): String = activatedValues[key] ?: DEFAULT_VALUE_FOR_STRING

    /** Fetches the values from the service: none is reached here, so nothing new arrives. */
    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void?> = Task.Finished(null, null)

    /** Activates the last fetched values; nothing was fetched, so nothing changes (false). */
    fun activate(): Task<Boolean> = Task.Finished(false, null)

    companion object {
        const val DEFAULT_VALUE_FOR_LONG = 0L
        const val DEFAULT_VALUE_FOR_STRING = ""
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
