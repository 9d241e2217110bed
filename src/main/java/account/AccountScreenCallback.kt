/*
 * Turns account-screen UI events into view-model actions, one instance per event kind chosen by
 * callbackType. The status is cast to the type that kind expects, so a mismatched value throws
 * ClassCastException. Date and name events show loading, then launch a coroutine in viewModelScope
 * to do the work.
 */
package account

import com.velrobex.yunocalendar.revamp.ui.account.AccountViewModel
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate

class AccountScreenCallback(
    private val viewModel: AccountViewModel,
    private val callbackType: Int,
) : ((Any) -> Any) {

    override fun invoke(status: Any): Any {
        when (callbackType) {
            // A date was picked in the calendar settings
            0 -> {
                val startDate = status as LocalDate
                viewModel.host?.showLoading()
                viewModel.viewModelScope.launch {
                    ReloadCalendarCoroutine(
                        viewModel = viewModel,
                        date = startDate
                    ).invoke()
                }
            }
            // A menu entry was picked
            1 ->
                when (status as Int) {
                    // Menu positions other than 0 and 1 do nothing.
                    0 ->
                        viewModel.showAlert(DeleteAccountIds.DEBUG_RESET_ACCOUNT_ALERT_ID)
                    1 ->
                        viewModel.showAlert(DeleteAccountIds.DEBUG_DELETE_ACCOUNT_ALERT_ID)
                }
            // The display name was edited
            2 -> {
                val name = status as String
                if (name.isBlank()) {
                    return Unit
                }
                val uiState = viewModel.uiState.value
                if (uiState is AccountScreenUiState.Success) {
                    // The comparison is case-sensitive, so changing "abc" to "Abc" still triggers
                    // an update, while an unchanged or blank name returns Unit before loading is
                    // shown.
                    if (uiState.account.account.name.equals(name, ignoreCase = false)) {
                        return Unit
                    }
                }
                viewModel.host?.showLoading()
                viewModel.viewModelScope.launch {
                    UpdateNameCoroutine(
                        viewModel = viewModel,
                        name = name
                    ).invoke()
                }
            }
            // Screen resumed: refresh and hand back the pause/dispose handler
            else -> {
                // Any callbackType besides 0, 1 and 2 lands here, so status must be the resume
                // effect scope; the empty onPauseOrDispose result is returned as the effect's
                // pause handler.
                val scope = status as LifecycleResumePauseEffectScope
                viewModel.refresh()
                return scope.onPauseOrDispose { }
            }
        }
        return Unit
    }
}
