/*
 * Shows a verification message built around an email passed in the intent. start() opens the
 * screen with that extra set.
 */
package com.velrobex.yunocalendar.revamp.ui.verifyaccount

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.revamp.ui.account.AccountBaseActivity

/** Tells the user that a verification email went to the email of the "email" extra. */
class VerifyAccountActivity : AccountBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra puts an empty email in the message.
        val email = intent.getStringExtra("email").orEmpty()
        setContent { Screen { Text(getString(R.string.verify_account_message, email)) } }
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity, email: String) {
            activity.startActivity(Intent(activity, VerifyAccountActivity::class.java).putExtra("email", email))
        }
    }
}
