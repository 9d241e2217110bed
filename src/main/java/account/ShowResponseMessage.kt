/*
 * Calls isEmailExisted for the address and acts on the reply. A non-empty message appears in a
 * dialog handled by ResponseDialogListener with code 0. An empty or null message lets
 * AccountActivity proceed with the email. Loading is hidden first in every outcome, and exceptions
 * go to handleError.
 */
package account

import android.text.TextUtils
import com.velrobex.yunocalendar.revamp.ui.account.AccountActivity

internal suspend fun AccountPresenter.showResponseMessage(email: String) {
    try {
        val responseModel = dataManager.isEmailExisted(email)
        val view = navigator
        if (view != null) {
            view.hideLoading()
        }
        // check user exist
        if (!TextUtils.isEmpty(responseModel.message)) {
            val view2 = navigator
            if (view2 != null) {
                view2.showMessageDialog(
                    "",
                    responseModel.message,
                    ResponseDialogListener(
                        this,
                        email,
                        0
                    ),
                )
            }
        } else {
            val view3 = navigator
            if (view3 != null) {
                (view3 as AccountActivity).proceedWithEmail(email)
            }
        }
    } catch (e: Exception) {
        val view = navigator
        if (view != null) {
            view.hideLoading()
        }
        this@showResponseMessage.handleError(e)
    }
}
