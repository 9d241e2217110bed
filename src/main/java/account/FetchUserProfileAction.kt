/*
 * Loads the user profile for the account screen and either shows it or, when the response has no
 * data, posts a warning dialog and closes the screen. The loading flag is cleared before
 * branching, and the loaded flag is set afterwards. On failure, loading is hidden and
 * handleErrorWithRetry receives a retry that restarts the fetch.
 */
package account

import android.app.Activity
import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile

internal suspend fun AccountPresenter.fetchUserProfile(activity: Activity) {
    try {
        val responseModel = dataManager.getUserProfile()
        setLoading(false)
        if (responseModel.data != null) {
            userProfile = responseModel.data as UserProfile
            showUserProfile(userProfile, activity)
        } else {
            val view = navigator
            view?.run {

                // No dialog is posted once the activity is finishing, but the screen is still
                // closed below.
                if (!view.isFinishing) {
                    val warningErrorDialog = getWarningErrorDialog(this, false)

                    view.getUiExecutor().run {
                        handler.post(
                            wrap(warningErrorDialog)
                        )
                    }
                }
            }
            val view2 = navigator
            if (view2 != null) {
                view2.closeScreen()
            }
        }
        // Both branches reach this line, so loaded is true even when the screen was closed for
        // missing data.
        setLoaded(true)
        val view = navigator
        if (view != null) {
            view.hideLoading()
        }
    } catch (e: Exception) {
        val view = navigator
        if (view != null) {
            view.hideLoading()
        }
        setLoading(false)
        this@fetchUserProfile.handleErrorWithRetry(e) {
            restartFetchingUserProfileCall()
        }
    }
}
