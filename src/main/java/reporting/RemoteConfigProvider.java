package reporting;

import remoteconfig.RemoteConfigClient;

/** Holds the app's remote config client once start-up has made it; null until then. */
public final class RemoteConfigProvider {
    public static RemoteConfigClient remoteConfigManager;

    private RemoteConfigProvider() {
    }

    public static RemoteConfigClient getRemoteConfigManager() {
        return remoteConfigManager;
    }
}
