package app.calendar.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [PrimaryDataLoader] on the IO dispatcher.
 */
internal suspend fun LoadPrimaryData(viewModel: CalendarViewModel) {
    // The loader runs on the IO dispatcher, and this call suspends until it finishes.
    withContext(Dispatchers.IO) {
        PrimaryDataLoader(viewModel)
    }
}
