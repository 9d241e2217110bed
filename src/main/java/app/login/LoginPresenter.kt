/*
 * Runs email-and-password sign-in for the login screen. login shows the screen's loading state and
 * calls the data manager's login in viewModelScope with the trimmed email. A successful response
 * without an error goes on to loginSettingsCoroutine; any other outcome hides loading and shows an
 * error whose retry runs login again with the same flag. updateLoginState posts EventBus events so
 * the drawer header refreshes and, right after a sign-in, names the user.
 */
package app.login

import androidx.lifecycle.viewModelScope
import app.calendar.CalendarDataManager
import app.calendar.DataManager
import app.calendar.ResultStatus
import app.error.BaseViewModel
import app.ui.content.ResourceString
import auth.AuthHelperHolder
import com.velrobex.auth.YunoUser
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.eventbus.ShowLoginStateEvent
import com.velrobex.yunocalendar.eventbus.UpdateDrawerHeaderEvent
import com.velrobex.yunocalendar.revamp.data.remote.model.login.LoginApiResponse
import com.velrobex.yunocalendar.revamp.ui.base.YunoCalendarIapBaseComposeActivity
import com.velrobex.yunocalendar.revamp.ui.login.LoginActivity
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/** The sign-in screen's view model: signs in with email and password, then pushes the settings. */
class LoginPresenter(dataManager: DataManager, schedulerProvider: Any? = null) : BaseViewModel(dataManager) {
    /**
     * Set by the screen. Every use below goes through a null-safe call, so nothing is shown while
     * it is null.
     */
    var view: LoginActivity? = null
    var email: String = ""
    /**
     * Sent as typed; only the email is trimmed before the login call.
     */
    var password: String = ""

    /**
     * Returns at once; the network call and everything after it run in viewModelScope.
     */
    fun login(rememberDetails: Boolean) {
        view?.showLoading()
        viewModelScope.launch {
            val result = (dataManager as CalendarDataManager).login(email.trim(), password)
            // Success needs all three: a SUCCESS status, a non-null response and no error flag in
            // that response.
            val response = result.data as LoginApiResponse?
            if (result.status == ResultStatus.SUCCESS && response != null && !response.hasError()) {
                loginSettingsCoroutine(rememberDetails)
            } else {
                view?.hideLoading()
                // The error shown is the call's exception if there is one, else the response's
                // message, else the generic something_went_wrong string.
                val error = result.exception ?: Exception(response?.message ?: getString(R.string.something_went_wrong))
                // Retry calls login again with the same rememberDetails, which shows loading
                // again.
                showError(error) { login(rememberDetails) }
            }
        }
    }

    /** Tells the drawer who is signed in now. */
    fun updateLoginState(isAfterLogin: Boolean) {
        // With no stored user, this returns without posting any event.
        val user = (dataManager as CalendarDataManager).user ?: return
        EventBus.getDefault().post(UpdateDrawerHeaderEvent())
        if (isAfterLogin) {
            // Shows the user's name, or the email when the name is blank.
            EventBus.getDefault().post(ShowLoginStateEvent(ResourceString(R.string.content_logged_in_as_x, user.name.ifBlank { user.email })))
            AuthHelperHolder.authHelper?.notifyLoginSuccess(YunoUser(user.email, null, user.name))
        }
    }

    /** Shows the error with a retry button that runs [retry]. */
    fun showError(error: Throwable, retry: () -> Unit) {
        (hostActivity as YunoCalendarIapBaseComposeActivity?)?.showErrorWithRetry(error, retry)
    }
}
