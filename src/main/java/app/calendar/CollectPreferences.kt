package app.calendar

import kotlinx.coroutines.flow.first

/**
 * Returns the first emission of the [CalendarPreferences] flow.
 */
class CollectPreferences(private val repository: CalendarRepository) {

    /**
     * Suspends until the flow emits once, then stops collecting.
     */
    suspend operator fun invoke(): CalendarPreferences = repository.preferencesFlow().first()
}
