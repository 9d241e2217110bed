package app.calendar.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [SecondaryDataLoader] on the IO dispatcher.
 */
internal suspend fun LoadSecondaryData(viewModel: CalendarViewModel) {
    // The loader runs on the IO dispatcher, and this call suspends until it finishes.
    withContext(Dispatchers.IO) {
        SecondaryDataLoader(viewModel)
    }
}
