package com.velrobex.yunocalendar.revamp.ui.referralform

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.revamp.ui.account.AccountBaseActivity

/** Refer a friend: the referral text with the signed-in account's email, and a button that shares it. */
class ReferralFormActivity : AccountBaseActivity() {
    val referralText: String get() = getString(R.string.referral_share_text, dataManager.user?.email.orEmpty())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Screen {
                Text(referralText)
                Button({ share() }) { Text(getString(R.string.share)) }
            }
        }
    }

    fun share() {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, referralText)
        startActivity(Intent.createChooser(send, getString(R.string.share)))
    }

    companion object
}
