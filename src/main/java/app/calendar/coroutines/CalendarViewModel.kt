package app.calendar.coroutines

import app.calendar.DataManager
import app.navigation.CalendarNavigator
import kotlinx.coroutines.flow.MutableStateFlow

/** The main screen's view model under the name that the calendar routes and the factory use. */
class CalendarViewModel(calendarNavigator: CalendarNavigator?, dataManager: DataManager) : MainViewModel(calendarNavigator, dataManager) {
    // Settings

    /** The more-info list as last loaded ([MoreInfoLoaded]) or its failure ([ErrorState]); null before. */
    val moreInfoEvents = MutableStateFlow<Any?>(null)

    // Navigation

    /** Runs a screen's navigation [action] (a route's back or open). */
    fun navigate(action: () -> Any?) {
        // The action runs at once on the caller's thread, and its result is dropped.
        action()
    }

    // Years

    /** The years that the year picker lists ([dispatchItemLoad] fills it). */
    val pickerYears = MutableStateFlow<List<Int>>(emptyList())

    companion object {
        /** Hands [error] to the screen as the view model's own error. */
        @JvmStatic
        fun notifyError(viewModel: CalendarViewModel, error: Throwable) = viewModel.handleError(error)

        /** The start's sync ([StartupSyncCoroutine]): downloads the server's calendar data when it is newer. */
        @JvmStatic
        suspend fun runStartupSync(viewModel: CalendarViewModel) {
            // 0 goes to syncCalendar as it is.
            viewModel.calendarDataManager.syncCalendar(0)
        }
    }
}
