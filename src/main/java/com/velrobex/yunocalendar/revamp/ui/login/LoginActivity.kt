package com.velrobex.yunocalendar.revamp.ui.login

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import app.ads2.AdsCallbackAdapter
import app.login.LoginPresenter
import auth.AuthHelperHolder
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.revamp.ui.account.AccountBaseActivity
import com.velrobex.yunocalendar.revamp.ui.registration.RegistrationActivity

/**
 * Sign-in with email and password. Opened for a result (request code 5571 from the onboarding);
 * the result holds isFirstLogin. With isRegistrationFromOnBoarding it opens the registration first.
 */
class LoginActivity : AccountBaseActivity() {
    lateinit var presenter: LoginPresenter
    private var email by mutableStateOf("")

    /** The screen's sign-in callbacks, which the auth helper tells of a sign-in while the screen is open. */
    private val authCallbacks = AdsCallbackAdapter(this, 23)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AuthHelperHolder.authHelper?.loginCallbacks?.add(authCallbacks)
        presenter = LoginPresenter(dataManager)
        presenter.hostActivity = this
        presenter.view = this
        email = intent.getStringExtra("email").orEmpty()
        presenter.email = email
        if (savedInstanceState == null && intent.getBooleanExtra("isRegistrationFromOnBoarding", false)) register()
        setContent {
            Screen {
                var password by remember { mutableStateOf("") }
                TextField(email, { email = it; presenter.email = it }, label = { Text("Email") })
                TextField(
                    password, { password = it; presenter.password = it }, label = { Text("Password") },
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password)
                )
                Button({ presenter.login(rememberDetails = true) }) { Text(getString(R.string.sign_in)) }
                Button({ register() }) { Text(getString(R.string.register)) }
            }
        }
    }

    override fun onDestroy() {
        AuthHelperHolder.authHelper?.loginCallbacks?.remove(authCallbacks)
        super.onDestroy()
    }

    /** Registration; the registered email comes back to sign in with. */
    fun register() {
        startActivityForResult(Intent(this, RegistrationActivity::class.java), REQUEST_REGISTER)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val registered = data?.getStringExtra("email")
        if (requestCode == REQUEST_REGISTER && resultCode == RESULT_OK && registered != null) {
            email = registered
            presenter.email = registered
        }
    }

    fun onLoginSuccess(rememberDetails: Boolean) {
        setResult(RESULT_OK, Intent().putExtra("isFirstLogin", dataManager.user?.isFirstLogin == true))
        finish()
    }

    private companion object {
        const val REQUEST_REGISTER = 1
    }
}
