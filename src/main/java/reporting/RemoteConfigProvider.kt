package reporting

import app.config.RemoteConfigClient

/** Holds the process's remote config client, set once by RemoteConfigInitializer. */
object RemoteConfigProvider {
    /** The remote config client; null until RemoteConfigInitializer has run. */
    @JvmField
    var remoteConfigManager: RemoteConfigClient? = null

    /**
     * Returns the field as it is, so Java callers must handle null as well.
     */
    @JvmStatic
    fun getRemoteConfigManager(): RemoteConfigClient? = remoteConfigManager
}
