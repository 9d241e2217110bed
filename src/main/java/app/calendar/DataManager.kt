package app.calendar

/** The app's data manager as the view models take it; the graph's [CalendarDataManagerImpl]. */
interface DataManager {
    /** Ends the session: drops the stored token and the cached profile and signs out. */
    fun clearSession()
    fun signOut() = clearSession()
    fun endSession() = clearSession()
    fun logout(reason: Any?) = clearSession()
    fun resetState(reason: Any?) = clearSession()

    /** Whether the device is connected to a network. */
    fun checkConnection(): Boolean
    fun isNetworkAvailable(): Boolean = checkConnection()

    /** The message telling the account's status; null when none. */
    fun setStatusMessage(message: String?)

    /** The sign-in state flags read when the screen refreshes. */
    fun setFirstCompileAuth(value: Boolean)
    fun setEndUserAuth(value: Boolean)
    fun setAuthRequired(value: Boolean)
}
