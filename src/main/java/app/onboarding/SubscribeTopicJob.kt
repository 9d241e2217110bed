/*
 * Subscribes to the push topic through the data manager and enqueues the general topic worker.
 * Then it either loads purchases, when checkPurchaseStatus returns false, or builds an
 * AccountPresenter on the IO dispatcher.
 */
package app.onboarding

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.velrobex.yunocalendar.job.SubscribePushNotificationGeneralTopicWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SubscribeTopicJob(val viewModel: IapAdsViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    viewModel.dataManager.subscribeToTopic()
    SubscribePushNotificationGeneralTopicWorker.enqueue(viewModel.dataManager.context)
    if (!viewModel.checkPurchaseStatus()) {
        viewModel.loadPurchases()
    } else {
        withContext(Dispatchers.IO) {
            AccountPresenter(viewModel)
        }
    }
}
}
