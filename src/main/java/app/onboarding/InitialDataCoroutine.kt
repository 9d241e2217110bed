package app.onboarding

import kotlinx.coroutines.CoroutineScope

/** The onboarding's load of the calendar data, in the form the settings action launches. */
class InitialDataCoroutine(
    private val presenter: OnboardingPresenter,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope and the completion go unused, and only the presenter's sync runs.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.syncInitialData()
    }
}
