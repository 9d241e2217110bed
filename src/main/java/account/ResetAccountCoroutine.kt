/*
 * Sends an account refresh with appUserStatusChange 1, then hides loading, logs out and navigates
 * home; a failure at any step hides loading and goes to viewModel.onError.
 */
package account

import com.velrobex.yunocalendar.revamp.ui.account.AccountViewModel
class ResetAccountCoroutine(
    private val viewModel: AccountViewModel
) {
    suspend operator fun invoke() {
        try {

            viewModel.calendarDataManager.refreshAccount(
                appUserStatusChange = 1
            )


            viewModel.host?.hideLoading()
            viewModel.calendarDataManager.logout(null)
            viewModel.host?.navigateToHome()
        } catch (e: Exception) {
            viewModel.host?.hideLoading()
            viewModel.onError(e)
        }
    }
}
