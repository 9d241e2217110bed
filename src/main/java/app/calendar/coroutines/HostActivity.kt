package app.calendar.coroutines

/** The screen that a view model is attached to (Main2Activity and the other screens). */
interface HostActivity {
    fun onLocaleChanged()
    fun handleError(error: Throwable)
    /**
     * Unlike checkCalendarPermission, this has no default, so every host must implement it.
     */
    fun checkCalendarPermissions()

    /**
     * Runs [onDone] once the calendar may be read or [maxAttempts] checks have passed, asking for
     * the permission first when [requestIfDenied].
     */
    fun checkCalendarPermission(
        showRationale: Boolean, requestIfDenied: Boolean, attempt: Int, maxAttempts: Int, onDone: () -> Unit,
    ) = onDone()
}
