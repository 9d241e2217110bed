package app.onboarding

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Reports the onboarding's screen name. */
class TrackScreenCoroutine(val owner: OnboardingPresenter, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = owner.trackScreenName()
}

/** Runs the first run's setup again. */
class RetryCoroutine(val owner: OnboardingPresenter, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.runInitialSetup()
    }
}

/** Leaves the onboarding for the main screen's home. */
class ContinueCoroutine(val owner: OnboardingPresenter, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = owner.hideProgress()
}

/** Shows the retry while the onboarding's timeout runs out. */
class LaunchTimeoutCoroutine(val owner: OnboardingPresenter, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = owner.waitForTimeout()
}
