/*
 * Deletes the account on the server using the given password and the stored user id, then deletes
 * the local database and signs the user out of this screen. Email-password accounts finish through
 * refreshDrawerHeader, which ends the session. Every other login type, including an empty one,
 * resets the stored birthday key, cancels birthday alarms and closes the screen once the
 * cancellation callback runs. Any exception hides the loading indicator and is passed to
 * handleError.
 */
package account

import alarm.BirthdayAlarms
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.velrobex.yunocalendar.revamp.data.remote.model.deleteaccount.DeleteAccountRequest
import com.velrobex.yunocalendar.revamp.ui.account.AccountActivity
import kotlinx.coroutines.launch
import preferences.SharedPrefs
import storage.deleteCurrentDatabase

internal suspend fun AccountPresenter.deleteAccount(userPassword: String) {
    val view = navigator
    if (view != null) {
        view.showLoading()
    }
    try {
        val request =
            DeleteAccountRequest(
                userPassword,
                dataManager.getUserId(),
            )
        val response = dataManager.iprofileCallLogRepository.deleteAccount(request)
        // delete table
        deleteCurrentDatabase(dataManager.database) {
            navigator?.hideLoading()
        }
        if (!TextUtils.isEmpty(userProfile.loginType)) {
            // The match is exact and case-sensitive, so any other value follows the birthday
            // cleanup path below.
            if (userProfile.loginType.contentEquals("EMAIL_PASSWORD")) {
                // close activity and end session
                viewModelScope.launch {
                    refreshDrawerHeader()
                }
                // Returning here skips the birthday cleanup, and the launched refreshDrawerHeader
                // closes the screen instead.
                return
            }
        }
        val view = navigator
        if (view != null) {
            with(view as AccountActivity) {
                SharedPrefs.putLong(prefs, "birthdayDataKey", 0L)
                val t = fun() {
                    // task complete
                    view.hideLoading()
                    view.closeScreen()
                }

                BirthdayAlarms.cancelAlarmsForBirthday(this) {
                    // The callback is sent through runOnUiThread so hideLoading and closeScreen
                    // run on the UI thread, whichever thread invokes it.
                    runOnUiThread(t)
                }
            }
        }
    } catch (e: Exception) {
        val view = navigator
        if (view != null) {
            view.hideLoading()
        }
        this@deleteAccount.handleError(e)
    }
}
