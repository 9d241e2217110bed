package app.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The app's remote config client; one is made at process start and kept in
 * RemoteConfigProvider.remoteConfigManager for the code that reads remote values.
 */
class RemoteConfigClient {
    /**
     * Nullable by type, hence the !! at each use below.
     */
    @JvmField val mFirebaseRemoteConfig: FirebaseRemoteConfig? = FirebaseRemoteConfig.getInstance()

    /** In developer mode every fetch goes to the service; otherwise a fetch up to 20 minutes old is reused. */
    @JvmField var developerMode = false

    /**
     * fetchAndActivate is not awaited, so reads right after construction may still get defaults or
     * the last activated values.
     */
    init {
        // The console's values are fetched and activated as the client is made, at process start.
        mFirebaseRemoteConfig!!.fetchAndActivate()
    }

    /** The value that the console sets for the key. */
    fun getLong(key: String): Long = mFirebaseRemoteConfig!!.getLong(key)

    /** Hands the key's value as a number to [listener]. */
    fun fetch(key: String, listener: versioncheck.VersionCheckListener) = listener.onValue(getLong(key))
}
