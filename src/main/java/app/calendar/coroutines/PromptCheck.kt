package app.calendar.coroutines

/**
 * Returns false when the prompt was already shown, otherwise asks [AppVersionChecker].
 */
import update.AppVersionChecker

internal suspend fun PromptCheck(viewModel: CalendarViewModel): Boolean {
    // Once the prompt was shown, the version checker is never consulted again.
    if (viewModel.promptShown) return false
    val context = viewModel.calendarDataManager.context
    return AppVersionChecker.check(context)
}
