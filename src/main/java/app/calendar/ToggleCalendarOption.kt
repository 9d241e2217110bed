package app.calendar

/**
 * Sets a calendar option to [value] and returns the repository's result.
 */
class ToggleCalendarOption(
    private val repository: CalendarRepository,
    private val value: Boolean
) {

    /**
     * The boolean is passed straight through; no reading or flipping of the current value happens
     * here.
     */
    suspend operator fun invoke() = repository.setCalendarOption(value)
}
