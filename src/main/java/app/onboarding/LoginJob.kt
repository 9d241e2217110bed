/*
 * Logs in through the data manager and routes the result. An error status shows the error, and a
 * success goes to first-login setup or to the main screen, based on the response's isFirstLogin. A
 * loading status shows the indicator. Any thrown exception hides loading and shows that exception.
 */
package app.onboarding

import app.calendar.ResultStatus as ReminderChecklistLinkStatus
import com.velrobex.yunocalendar.revamp.data.remote.model.login.LoginApiResponse

internal suspend fun loginJob(
        viewModel: IapAdsViewModel,
        username: String?,
        password: String?
) {
    try {
        val successOrError = viewModel.dataManager.login(username!!, password!!)
        // Hidden before branching, so LOADING is the only branch that shows it again.
        viewModel.view?.hideLoading()
        when (successOrError.status) {
            ReminderChecklistLinkStatus.ERROR -> {
                viewModel.view?.hideLoading()
                viewModel.showError(successOrError.exception)
            }
            ReminderChecklistLinkStatus.SUCCESS -> {
                // A null response data leads to no navigation.
                val reply: LoginApiResponse? = successOrError.data as LoginApiResponse?
                reply?.let {
                    if (it.data.isFirstLogin) {
                        viewModel.view?.navigateToFirstLoginSetup()
                    } else {
                        viewModel.navigateToMain()
                    }
                }
            }
            ReminderChecklistLinkStatus.LOADING -> {
                viewModel.view?.showLoading()
                Unit
            }
        }
    } catch (e: Exception) {
        viewModel.view?.hideLoading()
        viewModel.showError(e)
    }
}
