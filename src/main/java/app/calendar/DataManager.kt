package app.calendar

/** The app's data manager as the view models take it; the graph's [CalendarDataManagerImpl]. */
interface DataManager {
    /** Ends the session: drops the stored token and the cached profile and signs out. */
    fun clearSession()
    /**
     * Each of these names only calls clearSession, so overriding clearSession changes all four.
     * logout doesn't pass its reason on.
     */
    fun signOut() = clearSession()
    fun endSession() = clearSession()
    fun logout(reason: Any?) = clearSession()

    /** Whether the device is connected to a network. */
    fun checkConnection(): Boolean
    /**
     * This forwards to checkConnection, so override checkConnection to change the check.
     */
    fun isNetworkAvailable(): Boolean = checkConnection()

    /** The message telling the account's status; null when none. */
    fun setStatusMessage(message: String?)

    /**
     * The same status under the name the error steps reset it by: they reset it on every error of
     * the session's kind and end the session only for code 7.
     */
    fun resetState(message: String?) = setStatusMessage(message)

    /** The sign-in state flags read when the screen refreshes. */
    fun setFirstCompileAuth(value: Boolean)
    fun setEndUserAuth(value: Boolean)
    fun setAuthRequired(value: Boolean)

    /** The permission flags stored when a screen resumes. */
    fun setNotificationPermissionGranted(value: Boolean)
    fun setExactAlarmAllowed(value: Boolean)
    fun setStatusCheckFailed(value: Boolean)

    /** Reloads the stored calendar data and tells the observers of the data versions. */
    fun refresh()

    /** The years that the loaded calendar data holds, in order (the year picker's list). */
    val yearList: List<Int>
}
