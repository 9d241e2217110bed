/*
 * Deletes the account on the server with the user's password, clears local data, then picks the
 * follow-up by login type. Email-password users go through ReloadDrawerCoroutine; all others,
 * including a missing profile, go through the host's reinitialisation with ResetCallback.
 */
package account

import com.velrobex.yunocalendar.revamp.ui.account.AccountViewModel
import androidx.lifecycle.viewModelScope
import com.velrobex.yunocalendar.revamp.data.remote.model.deleteaccount.DeleteAccountRequest
import kotlinx.coroutines.launch

class DeleteAccountCoroutine(
    private val viewModel: AccountViewModel,
    private val password: String,
) {
    suspend operator fun invoke() {
        viewModel.host?.showLoading()
        try {
            val request = DeleteAccountRequest(
                password = password,
                userId = viewModel.calendarDataManager.getUserId()
            )
            viewModel.calendarDataManager.accountApi.deleteAccount(request)
            AccountCleanup.run(
                viewModel.calendarDataManager.context,
                ClearAllCallback(viewModel)
            )
            // String?.equals is null-safe, so a null profile or loginType counts as not matching.
            if (viewModel.calendarDataManager.userProfile?.loginType
                    .equals("EMAIL_PASSWORD", ignoreCase = false)
            ) {
                // This runs as a separate coroutine, so its failures never reach the catch below;
                // loading is hidden here right away and again inside it.
                viewModel.viewModelScope.launch {
                    ReloadDrawerCoroutine(viewModel).invoke()
                }
                viewModel.host?.hideLoading()
                return

            }
            viewModel.host?.reInitialiseToDataCallback(
                progressFinishCallback = ResetCallback(viewModel)
            )

        } catch (e: Exception) {
            viewModel.host?.hideLoading()
            viewModel.onError(e)
        }
    }
}
