package app.calendar.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [RefreshCalendarHeader] on the IO dispatcher.
 */
internal suspend fun StartRefreshHeader(viewModel: CalendarViewModel) {
    // The delays and state updates all run on the IO dispatcher, and the caller resumes after the
    // final card and banner refresh.
    withContext(Dispatchers.IO) {
        RefreshCalendarHeader(viewModel)
    }
}
