// Stand-in for Firebase Remote Config (Firebase is Android-only, not served). This build fetches
// nothing from the Remote Config service, so no value is ever activated and a key reads as
// Firebase's static default for its type.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfig private constructor() {
    private val activatedValues = HashMap<String, String>()

    /** The activated value of the key as a long, or 0 when it has none. */
    fun getLong(key: String): Long = activatedValues[key]?.toLongOrNull() ?: DEFAULT_VALUE_FOR_LONG

    companion object {
        const val DEFAULT_VALUE_FOR_LONG = 0L
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
