package app.onboarding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Checks the installation record, then either loads purchases
 * or continues on the IO dispatcher, showing the loading state in every case.
 */
internal suspend fun resumeFlowJob(viewModel: IapAdsViewModel) {

    val result = withContext(Dispatchers.IO) {
        installationRecordJob(viewModel)
    }
    // true means no installation record; the loading state is shown and nothing else runs here.
    if (result) {
        //no installation record
        viewModel.setLoading(true)
        viewModel.setRetryVisible(false)
    } else {
        // Not purchased loads purchases; purchased goes on to AccountPresenter on IO.
        if (!viewModel.checkPurchaseStatus()) {
            viewModel.setLoading(true)
            viewModel.setRetryVisible(false)
            viewModel.loadPurchases()
        } else {
            viewModel.setLoading(true)
            viewModel.setRetryVisible(false)
            withContext(Dispatchers.IO) {
                AccountPresenter(viewModel)
            }
        }
    }
}
