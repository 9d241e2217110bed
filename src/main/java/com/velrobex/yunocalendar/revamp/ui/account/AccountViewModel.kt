package com.velrobex.yunocalendar.revamp.ui.account

import account.AccountScreenCallback
import account.AccountScreenUiState
import androidx.compose.runtime.mutableStateOf
import account.DeleteAccountCoroutine
import account.DeleteAccountIds
import account.ResetAccountCoroutine
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calendar.CalendarDataManager
import app.calendar.DataManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** What the account screen's host does for its view model. */
interface AccountHost {
    fun showLoading()
    fun hideLoading()
    fun navigateToHome()
    /** Loads the app's data again as after a first start, then runs [progressFinishCallback]. */
    fun reInitialiseToDataCallback(progressFinishCallback: () -> Unit)
    fun handleError(error: Throwable)
    /** A date of birth was picked: it is kept and saved in the profile. */
    fun onBirthdateSelected(date: kotlinx.datetime.LocalDate)
}

/** What the user did on the account screen. */
sealed interface AccountEvent {
    /** Confirmed the alert that [AccountViewModel.alert] shows (the reset). */
    data object ConfirmAlert : AccountEvent
    data object DismissAlert : AccountEvent
    /** Confirmed the account's deletion (SwitchLambda 25). */
    data class Delete(val accountId: String) : AccountEvent
    /** Saved a new display name (SwitchLambda 26). */
    data class Named(val name: String) : AccountEvent
}

/** The account screen's view model: the signed-in profile, name and birth date edits, reset and deletion. */
class AccountViewModel(dataManager: DataManager) : ViewModel() {
    /**
     * Only a CalendarDataManager works; any other DataManager throws ClassCastException when the
     * view model is built.
     */
    val calendarDataManager = dataManager as CalendarDataManager
    var host: AccountHost? = null

    /**
     * Stays Loading until refresh runs.
     */
    private val state = MutableStateFlow<AccountScreenUiState>(AccountScreenUiState.Loading)
    val uiState: StateFlow<AccountScreenUiState> get() = state

    /** The id of the alert waiting for the user's answer (DeleteAccountIds), null when none. */
    val alert = MutableStateFlow<Int?>(null)

    fun showAlert(id: Int) {
        alert.value = id
    }

    /** The delete waiting for its confirm (AccountScreenUiState.RequestAccountDeletion). */
    val deletion = mutableStateOf<AccountScreenUiState>(AccountScreenUiState.Loading)

    fun onEvent(event: AccountEvent) {
        // The alert is read and then cleared before dispatch, so any event closes the pending
        // alert.
        val id = alert.value
        alert.value = null
        when (event) {
            is AccountEvent.Delete -> viewModelScope.launch { DeleteAccountCoroutine(this@AccountViewModel, event.accountId)() }
            is AccountEvent.Named -> AccountScreenCallback(this, 2)(event.name)
            is AccountEvent.ConfirmAlert -> if (id == DeleteAccountIds.DEBUG_RESET_ACCOUNT_ALERT_ID) viewModelScope.launch {
                // Loading shows before the reset starts; with no host, nothing is shown.
                host?.showLoading()
                ResetAccountCoroutine(this@AccountViewModel)()
            }
            else -> Unit
        }
    }

    /** Shows the signed-in profile with the account settings. */
    fun refresh() {
        val user = calendarDataManager.user
        // Signed out when there is no user; otherwise the settings are read at the same time as
        // the profile.
        state.value = if (user == null) AccountScreenUiState.SignedOut else
            AccountScreenUiState.Success(AccountScreenUiState.Account(user, calendarDataManager.getAccountSettings()))
    }

    fun onError(error: Throwable) {
        // With no host set, the error is dropped.
        host?.handleError(error)
    }
}
