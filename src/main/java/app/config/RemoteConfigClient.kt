package app.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The app's remote config client; one is made at process start and kept in
 * RemoteConfigProvider.remoteConfigManager for the code that reads remote values.
 */
class RemoteConfigClient {
    private val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    init {
        // The console's values are fetched and activated as the client is made, at process start.
        firebaseRemoteConfig.fetchAndActivate()
    }

    /** The value that the console sets for the key. */
    fun getLong(key: String): Long = firebaseRemoteConfig.getLong(key)

    /** Hands the key's value as a number to [listener]. */
    fun fetch(key: String, listener: versioncheck.VersionCheckListener) = listener.onValue(getLong(key))
}
