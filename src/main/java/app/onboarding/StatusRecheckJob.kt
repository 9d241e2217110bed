/*
 * Checks the view model's subscription status and navigates to the main screen only for a user who
 * is not subscribed.
 */
package app.onboarding

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
internal class StatusRecheckJob(val viewModel: IapAdsViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    val p = false
    val s = viewModel.isSubscribed()
    if (!(p || s)) {
        viewModel.navigateToMain()
    }
}
}
