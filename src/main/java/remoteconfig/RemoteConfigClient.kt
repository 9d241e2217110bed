package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The app's client of Firebase Remote Config: reads the values that the console sets. */
class RemoteConfigClient {
    private val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    fun getLong(key: String): Long = firebaseRemoteConfig.getLong(key)
}
