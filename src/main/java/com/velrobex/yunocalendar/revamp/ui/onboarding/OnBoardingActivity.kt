/*
 * Builds the first-run screen in Compose and sends the user on from it. The sign-in and register
 * buttons both start the login screen for a result. They differ only in the registration extra,
 * and onActivityResult picks the next screen from the returned isFirstLogin flag. The continue
 * button hands off to the view model instead, which is given this activity as its navigator. Both
 * navigation methods finish this activity, so back does not return to it.
 */
package com.velrobex.yunocalendar.revamp.ui.onboarding

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import app.onboarding.IapAdsViewModel
import app.onboarding.OnBoardingNavigator
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.revamp.ui.account.AccountBaseActivity
import com.velrobex.yunocalendar.revamp.ui.login.LoginActivity
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import com.velrobex.yunocalendar.revamp.ui.referralform.ReferralFormActivity

/**
 * The legacy first-run screen: sign in or register (LoginActivity, request code 5571), or go on
 * without an account. A first sign-in opens the referral form, any other the main screen.
 */
class OnBoardingActivity : AccountBaseActivity(), OnBoardingNavigator {
    lateinit var viewModel: IapAdsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The navigator is set before resume(), so the view model has it from its first call on.
        viewModel = IapAdsViewModel(dataManager)
        viewModel.navigator = this
        viewModel.resume()
        setContent {
            Screen {
                Text(getString(R.string.app_name))
                Button({ openLogin(registration = false) }) { Text(getString(R.string.sign_in)) }
                Button({ openLogin(registration = true) }) { Text(getString(R.string.register)) }
                Button({ viewModel.subscribeTopic(); viewModel.checkStatus() }) { Text(getString(R.string.onboarding_continue)) }
            }
        }
    }

    fun openLogin(registration: Boolean) {
        val intent = Intent(this, LoginActivity::class.java)
        // A plain sign-in sends no extra at all; only registration adds it.
        if (registration) intent.putExtra("isRegistrationFromOnBoarding", true)
        startActivityForResult(intent, REQUEST_LOGIN)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results of other requests, and logins that end with any code but RESULT_OK, leave the
        // user on this screen.
        if (requestCode != REQUEST_LOGIN || resultCode != RESULT_OK) return
        // A null data intent or a missing flag counts as false and opens the main screen. Only an
        // explicit true opens the referral form.
        if (data?.getBooleanExtra("isFirstLogin", false) == true) navigateToFirstLoginSetup() else navigateToMain()
    }

    override fun navigateToMain() {
        startActivity(Intent(this, Main2Activity::class.java))
        // Finishing removes the onboarding screen from the back stack.
        finish()
    }

    override fun navigateToFirstLoginSetup() {
        startActivity(Intent(this, ReferralFormActivity::class.java))
        finish()
    }

    companion object {
        const val REQUEST_LOGIN = 5571
    }
}
