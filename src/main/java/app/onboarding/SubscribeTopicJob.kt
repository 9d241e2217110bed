package app.onboarding

import com.velrobex.yunocalendar.job.SubscribePushNotificationGeneralTopicWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun subscribeTopicJob(viewModel: IapAdsViewModel) {
    // The topic is subscribed and the worker enqueued before the purchase check, so both happen on
    // every path.
    viewModel.dataManager.subscribeToTopic()
    SubscribePushNotificationGeneralTopicWorker.enqueue(viewModel.dataManager.getContext())
    if (!viewModel.checkPurchaseStatus()) {
        viewModel.loadPurchases()
    } else {
        withContext(Dispatchers.IO) {
            AccountPresenter(viewModel)
        }
    }
}
