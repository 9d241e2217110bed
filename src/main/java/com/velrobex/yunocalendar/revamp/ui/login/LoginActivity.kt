package com.velrobex.yunocalendar.revamp.ui.login

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.login.LoginPresenter
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.revamp.ui.account.AccountBaseActivity
import com.velrobex.yunocalendar.revamp.ui.registration.RegistrationActivity

/**
 * Sign-in with email and password. Opened for a result (request code 5571 from the onboarding);
 * the result holds isFirstLogin.
 */
class LoginActivity : AccountBaseActivity() {
    lateinit var presenter: LoginPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = LoginPresenter(dataManager)
        presenter.hostActivity = this
        presenter.view = this
        presenter.email = intent.getStringExtra("email").orEmpty()
        setContent {
            Screen {
                var email by remember { mutableStateOf(presenter.email) }
                var password by remember { mutableStateOf("") }
                TextField(email, { email = it; presenter.email = it }, label = { Text("Email") })
                TextField(password, { password = it; presenter.password = it }, label = { Text("Password") })
                Button({ presenter.login(rememberDetails = true) }) { Text(getString(R.string.sign_in)) }
                Button({ startActivity(Intent(this@LoginActivity, RegistrationActivity::class.java)) }) { Text(getString(R.string.register)) }
            }
        }
    }

    fun onLoginSuccess(rememberDetails: Boolean) {
        setResult(RESULT_OK, Intent().putExtra("isFirstLogin", dataManager.user?.isFirstLogin == true))
        finish()
    }
}
