/*
 * Shows the referral text and shares it on a tap. The text is built again on each read, from a
 * string resource and the stored user's email.
 */
package com.velrobex.yunocalendar.revamp.ui.referralform

import androidx.activity.result.contract.ActivityResultContracts
import app.ads.collect.EventDispatcher
import app.refer.ReferPresenter
import app.refer.ShareText
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.revamp.ui.account.AccountBaseActivity

/** Refer a friend: the referral text with the signed-in account's email, and a button that shares it. */
class ReferralFormActivity : AccountBaseActivity() {
    /**
     * Made with the activity itself; the share button's dispatcher calls onShareEvent on it.
     */
    val presenter = ReferPresenter(this)

    /**
     * With no user or no email, an empty string goes into the text.
     */
    val referralText: String get() = getString(R.string.referral_share_text, dataManager.user?.email.orEmpty())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Screen {
                Text(referralText)
                Button({ EventDispatcher(1, presenter, ReferPresenter::class.java, "onShareEvent", "", 0, 20)(ShareText(referralText)) }) { Text(getString(R.string.share)) }
            }
        }
    }

    /** Where the share's chooser is launched from. */
    @JvmField val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    companion object
}
