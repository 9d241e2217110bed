package account

import android.content.DialogInterface
import com.velrobex.yunocalendar.revamp.ui.account.AccountActivity
import com.velrobex.yunocalendar.revamp.ui.verifyaccount.VerifyAccountActivity

/**
 * OK on the server's message: after the email check (mode 0) the dialog just closes, the email
 * having an account; after the verification mail (mode 1) the verification screen opens.
 */
class ResponseDialogListener(
    private val presenter: AccountPresenter,
    private val email: String,
    private val mode: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Without an attached screen, the click does nothing.
        val activity = presenter.navigator ?: return
        // Any mode other than 1 only lets the dialog close.
        if (mode == 1) VerifyAccountActivity.start(activity as AccountActivity, email)
    }
}
