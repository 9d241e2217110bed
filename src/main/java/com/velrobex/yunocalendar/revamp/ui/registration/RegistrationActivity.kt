/*
 * Gathers registration details into a presenter and lets it submit them. The text fields read and
 * write the presenter's state flows, so the presenter holds the only copy of name, email and
 * password. onBirthDateSelected sets the birth date on the presenter. A Google sign-in runs as an
 * activity for result, and the user it returns goes to the presenter's third-party login. The
 * presenter is given this activity as both host and view.
 */
package com.velrobex.yunocalendar.revamp.ui.registration

import androidx.lifecycle.lifecycleScope
import de.OpenDatePicker
import java.util.Calendar
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.revamp.ui.account.AccountBaseActivity
import auth.AuthHelperHolder
import de.RegistrationPresenter

/** Registration: name, email and password; the result holds the registered email. */
class RegistrationActivity : AccountBaseActivity() {
    lateinit var presenter: RegistrationPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter must exist before setContent, since the composables collect its flows.
        presenter = RegistrationPresenter(dataManager)
        presenter.hostActivity = this
        presenter.view = this
        // Prefills the email from the intent; an absent extra gives null, shown as an empty field.
        presenter.email.value = intent.getStringExtra("email")
        setContent {
            Screen {
                val name by presenter.name.collectAsState()
                val email by presenter.email.collectAsState()
                val password by presenter.password.collectAsState()
                TextField(name.orEmpty(), { presenter.name.value = it }, label = { Text("Name") })
                TextField(email.orEmpty(), { presenter.email.value = it }, label = { Text("Email") })
                TextField(password.orEmpty(), { presenter.password.value = it }, label = { Text("Password") }, visualTransformation = PasswordVisualTransformation(), keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password))
                Button({ openDatePicker() }) { Text(getString(R.string.date_of_birth)) }
                Button({ presenter.submit() }) { Text(getString(R.string.register)) }
                Button({ signInWithGoogle() }) { Text(getString(R.string.sign_in_with_google)) }
            }
        }
    }

    fun signInWithGoogle() {
        // When no auth helper is set or it gives no intent, the tap does nothing.
        AuthHelperHolder.authHelper?.signInIntent()?.let { startActivityForResult(it, REQUEST_GOOGLE_SIGN_IN) }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled or failed sign-ins are ignored.
        if (requestCode != REQUEST_GOOGLE_SIGN_IN || resultCode != RESULT_OK) return
        // A null user from the result skips the third-party login.
        AuthHelperHolder.authHelper?.userFromSignInResult(data)?.let(presenter::loginWithThirdParty)
    }

    fun finishScreen() = finish()

    /** The date of birth picked so far, in milliseconds (0 for none). */
    val selectedDate: Long get() = presenter.birthDate?.time ?: 0L

    fun openDatePicker() {
        // Runs in the lifecycle scope, so the picker's coroutine is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch { OpenDatePicker(presenter)() }
    }

    fun onBirthDateSelected(date: LocalDate) {
        // clear() drops the current time of day, so the stored value is midnight of the picked day
        // in the device zone. month.ordinal turns the enum into Calendar's zero-based month; for
        // example, 2000-03-15 becomes set(2000, 2, 15).
        presenter.birthDate = Calendar.getInstance().apply { clear(); set(date.year, date.month.ordinal, date.day) }.time
    }

    fun showDialog(title: String?, message: String?, listener: android.content.DialogInterface.OnClickListener?) =
        showMessageDialog(title, message, listener)

    fun onRegistrationSubmitted(email: String?) {
        // The caller reads the registered email from the "email" extra of the result.
        setResult(RESULT_OK, Intent().putExtra("email", email))
        finish()
    }

    private companion object {
        /**
         * Request code for this activity's own Google sign-in result.
         */
        const val REQUEST_GOOGLE_SIGN_IN = 1
    }
}
