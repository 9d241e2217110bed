package app.config

/**
 * The app's remote config client; one is made at process start and kept in
 * RemoteConfigProvider.remoteConfigManager for the code that reads remote values.
 */
class RemoteConfigClient
