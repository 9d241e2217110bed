/*
 * Ends the current session and signs the user out in the UI. It hides loading and clears the
 * stored profile model. It then posts EventBus events so listeners redraw the drawer header and
 * show the sign-in label, and finally closes the screen.
 */
package account

import app.ui.content.ResourceString
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.eventbus.ShowLoginStateEvent
import com.velrobex.yunocalendar.eventbus.UpdateDrawerHeaderEvent
import org.greenrobot.eventbus.EventBus

/**
 * There is no try/catch here, so a failure from endSession reaches the caller.
 */
internal suspend fun AccountPresenter.refreshDrawerHeader() {
    // close activity and end session
    dataManager.endSession()
    val view = navigator
    if (view != null) {
        view.hideLoading()
    }
    dataManager.setUserProfileModel(null)
    EventBus.getDefault().post(
        UpdateDrawerHeaderEvent()
    )
    val string = ResourceString(R.string.sign_in)
    EventBus.getDefault().post(
        ShowLoginStateEvent(string)
    )
    val view9 = navigator
    if (view9 != null) {
        view9.closeScreen()
    }
}
