package app.calendar.notes

class RightArrowContinuation(
    private val onEvent: (String) -> Unit,
    private val repository: J.F_2,
    private val day: Int
) {
    suspend operator fun invoke() {
        // Logs the click before moving to the next day.
        onEvent("Calendar Cell Details RIGHT Arrow Click")
        repository.g(day + 1)
    }
}
