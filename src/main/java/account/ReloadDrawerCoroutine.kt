/*
 * Finishes an email-password account deletion: refreshes the drawer, hides loading, logs out,
 * posts a header update and a login-state message, and navigates home.
 */
package account

import com.velrobex.yunocalendar.revamp.ui.account.AccountViewModel
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.eventbus.ShowLoginStateEvent
import com.velrobex.yunocalendar.eventbus.UpdateDrawerHeaderEvent
import app.ui.content.ResourceString
import org.greenrobot.eventbus.EventBus

class ReloadDrawerCoroutine(private val viewModel: AccountViewModel) {
    suspend operator fun invoke(){
        // This runs first, so if it throws, the later steps are skipped and loading stays shown,
        // since nothing in this class catches it.
        viewModel.calendarDataManager.refreshDrawer()
        viewModel.host?.hideLoading()
        viewModel.calendarDataManager.logout(null)
        EventBus.getDefault().post(UpdateDrawerHeaderEvent())
        EventBus.getDefault().post(ShowLoginStateEvent(ResourceString(R.string.drawer_from_reset_account_message)))
        viewModel.host?.navigateToHome()

    }
}
