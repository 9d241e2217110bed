/*
 * Logs in with a third-party account's email and ID token, then updates the screen according to
 * the result status. On success it marks the presenter logged in, posts drawer and logged-in
 * events, and closes the screen with RESULT_OK. Error statuses and thrown exceptions both hide
 * loading and go to handleError.
 */
package de

import android.app.Activity
import android.content.Intent
import com.velrobex.auth.YunoUser
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.eventbus.ShowLoginStateEvent
import com.velrobex.yunocalendar.eventbus.UpdateDrawerHeaderEvent
import org.greenrobot.eventbus.EventBus
import app.calendar.ResultStatus
import app.ui.content.ResourceString
import com.velrobex.yunocalendar.revamp.data.remote.model.login.LoginApiResponse

class HandleThirdPartyLogin(private val presenter: RegistrationPresenter, private val user: YunoUser) {

    suspend operator fun invoke() {
        try {
            // A null email or token becomes an empty string, and the login call still runs.
            val tokenEmail = user.email ?: ""
            val tokenId = user.idToken ?: ""
            val loginExecution = presenter.calendarDataManager.loginWithThirdParty(tokenEmail, tokenId)
            // Loading is hidden before the status is checked, so the LOADING branch has to show it
            // again.
            presenter.view?.hideLoading()

            when (loginExecution.status) {
                ResultStatus.SUCCESS -> {
                    presenter.setLoggedIn(true)
                    EventBus.getDefault().post(UpdateDrawerHeaderEvent())
                    (loginExecution.data as LoginApiResponse?)?.let { data ->
                        var displayName = ""
                        val name = data.data.name
                        if (!name.isNullOrBlank()) {
                            displayName = name
                        } else if (!data.data.email.isBlank()) {
                            displayName = data.data.email
                        }
                        EventBus.getDefault()
                            .post(ShowLoginStateEvent(ResourceString(R.string.content_logged_in_as_x, displayName)))
                        // With no view, no result is set and the screen stays open, although the
                        // login state and events have already been posted.
                        presenter.view?.let {
                            it.setResult(
                                Activity.RESULT_OK,
                                Intent().apply {
                                    putExtra("isFirstLogin", data.data.isFirstLogin)
                                    putExtra("isLoginThirdParty", true)
                                }
                            )
                            it.finishScreen()
                        }
                    }
                }
                ResultStatus.LOADING -> presenter.view?.showLoading()
                ResultStatus.ERROR -> {
                    presenter.view?.hideLoading()
                    presenter.handleError(loginExecution.exception)
                }
            }
        } catch (e: Exception) {
            presenter.view?.hideLoading()
            presenter.handleError(e)
        }
    }
}
