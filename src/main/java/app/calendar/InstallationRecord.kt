package app.calendar

/** What is known of this install: the app's version code when it was first started. */
data class InstallationRecord(val firstVersionNumber: Int)
