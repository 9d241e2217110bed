/*
 * Signs the user out of the UI with current state 2. It hides loading, clears the profile model,
 * posts the drawer-header and not-signed-in events, and then closes the screen. Failures hide
 * loading and are passed to handleError.
 */
package account

import app.ui.content.ResourceString
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.eventbus.ShowLoginStateEvent
import com.velrobex.yunocalendar.eventbus.UpdateDrawerHeaderEvent
import org.greenrobot.eventbus.EventBus

internal suspend fun AccountPresenter.resetDrawerStateAfterSync() {
    try {
        dataManager.setCurrentState(2)
        val view = navigator
        if (view != null) {
            view.hideLoading()
        }
        dataManager.setUserProfileModel(null)
        // This is posted after the profile model is set to null, so any listener that reads the
        // model afterwards finds it cleared.
        EventBus.getDefault().post(
            UpdateDrawerHeaderEvent()
        )
        val string = ResourceString(R.string.not_sign_in)
        EventBus.getDefault().post(
            ShowLoginStateEvent(string)
        )
        val view7 = navigator
        if (view7 != null) {
            view7.closeScreen()
        }
    } catch (e: Exception) {
        val view = navigator
        if (view != null) {
            view.hideLoading()
        }
        this@resetDrawerStateAfterSync.handleError(e)
    }
}
