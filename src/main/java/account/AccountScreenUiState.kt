package account

import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile

/** What the account screen shows. */
sealed interface AccountScreenUiState {
    data object Loading : AccountScreenUiState
    data object SignedOut : AccountScreenUiState
    data class Success(val account: Account) : AccountScreenUiState

    /** The delete asked for, waiting for its confirm; [accountId] is the password it is confirmed with. */
    data class RequestAccountDeletion(val accountId: String) : AccountScreenUiState

    /** The profile with the name typed on the screen, to be saved. */
    data class Loaded(val account: Profile) : AccountScreenUiState
    /**
     * Holds the profile that Loaded carries as its account.
     */
    data class Profile(val user: UserProfile)

    /** The signed-in profile and its settings. */
    data class Account(val account: UserProfile, val settings: AccountSettings)
}

/** The ids of the account menu's alerts (AccountScreenCallback's status 0 and 1). */
object DeleteAccountIds {
    /**
     * These must stay equal to the statuses AccountScreenCallback passes, 0 for reset and 1 for
     * delete.
     */
    const val DEBUG_RESET_ACCOUNT_ALERT_ID = 0
    const val DEBUG_DELETE_ACCOUNT_ALERT_ID = 1
}
