package app.calendar

import kotlinx.coroutines.flow.first

/**
 * Returns the first value emitted by [CalendarRepository.observeSettings].
 */
class LoadMonthsJob(private val repository: CalendarRepository) {

    suspend fun run(): Any? {
        // Suspends until the first settings value arrives. If the flow completes without one,
        // first() throws NoSuchElementException.
        return repository.observeSettings().first()
    }
}
