/*
 * Like a reset, it sends an account refresh with appUserStatusChange 2, hides loading and logs
 * out, but instead of navigating it posts a ShowLoginStateEvent carrying the intro-screen message.
 */
package account

import com.velrobex.yunocalendar.revamp.ui.account.AccountViewModel
import com.velrobex.yunocalendar.R
import app.ui.content.ResourceString
import com.velrobex.yunocalendar.eventbus.ShowLoginStateEvent
import org.greenrobot.eventbus.EventBus

class ShowLoginStateCoroutine(
    private val viewModel: AccountViewModel
) {
    suspend operator fun invoke() {
        try {
            viewModel.calendarDataManager.refreshAccount(
                appUserStatusChange = 2
            )

            viewModel.host?.hideLoading()
            // Logout follows the refresh, so it runs only if the server call succeeded.
            viewModel.calendarDataManager.logout(null)
            EventBus.getDefault()
                .post(ShowLoginStateEvent(ResourceString(R.string.intro_screen_from_reset_account_message)))
        } catch (e: Exception) {
            viewModel.host?.hideLoading()
            viewModel.onError(e)
        }
    }
}
