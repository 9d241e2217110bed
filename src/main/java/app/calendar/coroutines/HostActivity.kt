package app.calendar.coroutines

/** The screen that a view model is attached to (Main2Activity and the other screens). */
interface HostActivity {
    fun onLocaleChanged()
    fun handleError(error: Throwable)
    fun checkCalendarPermissions()
}
