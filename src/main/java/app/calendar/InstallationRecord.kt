package app.calendar

/** What is known of this install: the app's version code when it was first started. */
data class InstallationRecord(
    val firstVersionNumber: Int,
    /** The device id kept for this install; null on installs from before ids were kept. */
    val deviceId: String? = null,
    /** Set when the install's device id changed, so that the account signs in again. */
    val forceLoggedOut: Boolean = false,
)
