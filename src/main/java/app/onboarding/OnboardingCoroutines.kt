package app.onboarding

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Reports the onboarding's screen name. */
class TrackScreenCoroutine(val owner: OnboardingPresenter, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope and completion are unused, and the call goes to the presenter as it is.
     */
    override suspend fun invoke(scope: CoroutineScope) = owner.trackScreenName()
}

/** Runs the first run's setup again. */
class RetryCoroutine(val owner: OnboardingPresenter, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.runInitialSetup()
    }
}

/**
 * Goes on from the onboarding's card: while the ads consent is missing its notice shows (whose OK
 * asks for it and comes back here); with it, or once asked, the startup's work (the calendar data)
 * runs and the onboarding settings open (OnboardingPresenter.navigateToNext).
 */
class ContinueCoroutine(val owner: OnboardingPresenter, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The || stops at its first true operand, so checkConsentStatus isn't called once the consent
     * state is showing.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Back from the consent (its notice's second state), it isn't checked again.
        if (owner.uiStateFlow.value is EditSubNoteUiState || !OnboardingPresenter.checkConsentStatus(owner)) owner.navigateToNext()
    }
}

/** Shows the retry while the onboarding's timeout runs out. */
class LaunchTimeoutCoroutine(val owner: OnboardingPresenter, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The caller's scope is unused, and the wait runs in whatever coroutine invokes this.
     */
    override suspend fun invoke(scope: CoroutineScope) = owner.waitForTimeout()
}
