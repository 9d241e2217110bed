/*
 * Asks the server to send a verification email and routes the reply. A non-empty message is shown
 * in a dialog whose ResponseDialogListener gets this presenter, the address and code 1. An empty
 * or null message opens VerifyAccountActivity for that address. Loading is hidden in every
 * outcome, and exceptions go to handleError.
 */
package account

import android.text.TextUtils
import com.velrobex.yunocalendar.revamp.ui.account.AccountActivity
import com.velrobex.yunocalendar.revamp.ui.verifyaccount.VerifyAccountActivity

internal suspend fun AccountPresenter.sendVerificationEmail(email: String) {
    try {
        val responseModel = dataManager.sendVerificationEmail(email)
        val view = navigator
        if (view != null) {
            view.hideLoading()
        }
        if (!TextUtils.isEmpty(responseModel.message)) {
            val view2 = navigator
            if (view2 != null) {
                view2.showMessageDialog(
                    "",
                    responseModel.message,
                    ResponseDialogListener(
                        this,
                        email,
                        1
                    ),
                )
            }
        } else {
            val view3 = navigator
            if (view3 != null) {
                // If navigator is not an AccountActivity, the cast throws and the exception is
                // handled by the catch below.
                VerifyAccountActivity.start(view3 as AccountActivity, email)
            }
        }
    } catch (e: Exception) {
        val view = navigator
        if (view != null) {
            view.hideLoading()
        }
        handleError(e)
    }
}
