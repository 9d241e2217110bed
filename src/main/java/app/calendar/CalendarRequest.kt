package app.calendar

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest

/**
 * Takes the first mapped value of the notes flow for the given values.
 */
internal class CalendarRequest(
    private val repository: AccountApi,
    private val calendarStyle: Int,
    private val centerDate: Int,
) {
    /**
     * Suspends until the notes flow first emits; only that value is wrapped, later emissions are
     * ignored.
     */
    suspend fun load(): CalendarApiResponse<Map<String, CalendarDailyNote>> =
        repository.localDataSource.notesSource.notesFlow(calendarStyle, centerDate)
            .mapLatest { notes -> CalendarApiResponse(notes) }
            .first()
}
