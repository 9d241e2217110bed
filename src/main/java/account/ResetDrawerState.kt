/*
 * Moves the data manager to state 1 and drops the stored profile model. It then uses EventBus to
 * have listeners refresh the drawer header and show the not-signed-in label, and closes the
 * screen. Exceptions hide loading and are passed to handleError.
 */
package account

import app.ui.content.ResourceString
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.eventbus.ShowLoginStateEvent
import com.velrobex.yunocalendar.eventbus.UpdateDrawerHeaderEvent
import org.greenrobot.eventbus.EventBus

internal suspend fun AccountPresenter.resetDrawerState() {
    try {
        // The state value is the only difference from resetDrawerStateAfterSync, which sets 2 and
        // otherwise runs the same steps.
        dataManager.setCurrentState(1)
        // task complete
        val view = navigator
        if (view != null) {
            view.hideLoading()
        }
        dataManager.setUserProfileModel(null)
        EventBus.getDefault().post(
            UpdateDrawerHeaderEvent()
        )
        val string = ResourceString(R.string.not_sign_in)
        EventBus.getDefault().post(
            ShowLoginStateEvent(string)
        )
        // close activity
        val view10 = navigator
        if (view10 != null) {
            view10.closeScreen()
        }
    } catch (e: Exception) {
        val view = navigator
        if (view != null) {
            view.hideLoading()
        }
        this@resetDrawerState.handleError(e)
    }
}
