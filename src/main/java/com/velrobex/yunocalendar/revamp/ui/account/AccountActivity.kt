/*
 * onCreate makes this activity the presenter's navigator and the view model's host, then loads the
 * profile and refreshes the view model. The Compose content reads text from the presenter and the
 * view model's uiState, and the buttons send actions back to them. Reset and deletion take two
 * steps: a button raises an alert id, the collector on the alert flow opens confirm, and only the
 * dialog's OK starts the work. Registration opens for a result, so that onActivityResult can send
 * the verification mail for the email it returns.
 */
package com.velrobex.yunocalendar.revamp.ui.account

import kotlinx.datetime.LocalDate
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import account.AccountPresenter
import account.DateHolder
import account.LoadCalendarSettingsCoroutine
import androidx.compose.ui.graphics.Color
import preferences.prefs
import account.AccountScreenCallback
import account.DeleteAccountIds
import account.AccountScreenUiState
import app.calendar.ui.SwitchLambda
import android.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import kotlinx.coroutines.launch
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.revamp.ui.login.LoginActivity
import com.velrobex.yunocalendar.revamp.ui.registration.RegistrationActivity

/**
 * The account screen. Signed in: the profile with its editable name, sign-out, reset and deletion
 * (confirmed by the password). Signed out: sign-in, or sign-up with an email, which the server is
 * asked about first; after registering, the verification mail is sent.
 */
class AccountActivity : AccountBaseActivity(), AccountHost {
    /**
     * Both are set at the start of onCreate, before setContent composes anything that reads them.
     * Reading either one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: AccountPresenter
    lateinit var viewModel: AccountViewModel
    /**
     * Calls prefs() again on every read instead of keeping a reference.
     */
    val prefs: SharedPreferences get() = prefs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = AccountPresenter(dataManager)
        // The navigator and the host are wired before any loading or event starts, so that the
        // callbacks reach this activity.
        presenter.navigator = this
        presenter.loadProfile(this)
        viewModel = AccountViewModel(dataManager)
        viewModel.host = this
        viewModel.refresh()
        // The flow starts as null and onEvent sets it back to null, so only a non-null id opens a
        // dialog. The collector runs for as long as the activity's lifecycle scope.
        lifecycleScope.launch { viewModel.alert.collect { id -> if (id != null) confirm(id) } }
        setContent {
            Screen {
                if (dataManager.user != null) {
                    // remember keeps the user's edits across recompositions. The presenter's name
                    // only seeds the field the first time it is composed.
                    var name by remember { mutableStateOf(presenter.nameText.get().orEmpty()) }
                    var password by remember { mutableStateOf("") }
                    val state by viewModel.uiState.collectAsState()
                    // Uses the view model's account name once the state is Success. While the
                    // state is Loading or SignedOut, it falls back to the presenter's name text.
                    Text((state as? AccountScreenUiState.Success)?.account?.account?.name ?: presenter.nameText.get().orEmpty())
                    Text(presenter.emailText.get().orEmpty())
                    // A set tint is read as an ARGB int. With no tint, Color.Unspecified keeps the
                    // text's default colour.
                    Text(presenter.dateText.get().orEmpty(), color = presenter.dateTint.get()?.let { Color(it) } ?: Color.Unspecified)
                    TextField(name, { name = it }, label = { Text("Name") })
                    // The saved profile is a copy of the signed-in user with only the name
                    // replaced by the field's text.
                    Button({ SwitchLambda(26, viewModel::onEvent, AccountScreenUiState.Loaded(AccountScreenUiState.Profile(dataManager.user!!.copy(name = name))))() }) { Text(getString(R.string.save)) }
                    Button({ lifecycleScope.launch { LoadCalendarSettingsCoroutine(viewModel, DateHolder(prefs))() } }) { Text(getString(R.string.date_of_birth)) }
                    Button({ presenter.signOut() }) { Text(getString(R.string.sign_out)) }
                    // Nothing is reset here. The reset runs only when ConfirmAlert reaches the
                    // view model while its alert still holds this id.
                    Button({ AccountScreenCallback(viewModel, 1)(DeleteAccountIds.DEBUG_RESET_ACCOUNT_ALERT_ID) }) { Text(getString(R.string.reset_account)) }
                    TextField(password, { password = it }, label = { Text("Password") }, visualTransformation = PasswordVisualTransformation(), keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password))
                    Button({
                        // This must be set before the alert is raised, because confirm's OK reads
                        // the password back from viewModel.deletion.
                        viewModel.deletion.value = AccountScreenUiState.RequestAccountDeletion(password)
                        AccountScreenCallback(viewModel, 1)(DeleteAccountIds.DEBUG_DELETE_ACCOUNT_ALERT_ID)
                    }) { Text(getString(R.string.delete_account)) }
                } else {
                    var email by remember { mutableStateOf("") }
                    Button({ startActivity(Intent(this@AccountActivity, LoginActivity::class.java)) }) { Text(getString(R.string.sign_in)) }
                    TextField(email, { email = it }, label = { Text("Email") })
                    Button({ presenter.checkEmail(email) }) { Text(getString(R.string.register)) }
                    Button({ presenter.pickBirthdate() }) { Text(getString(R.string.date_of_birth)) }
                }
            }
        }
    }

    /**
     * kotlinx Month ordinals count from 0, as GregorianCalendar months do. For example, March has
     * ordinal 2, which GregorianCalendar reads as March. The Date is midnight in the device's time
     * zone.
     */
    override fun onBirthdateSelected(date: LocalDate) =
        presenter.updateBirthdate(java.util.GregorianCalendar(date.year, date.month.ordinal, date.day).time)

    /** The email has no account yet: registration opens with it. */
    fun proceedWithEmail(email: String) {
        // The email travels as the "email" extra. REQUEST_REGISTER lets onActivityResult recognise
        // this launch.
        startActivityForResult(Intent(this, RegistrationActivity::class.java).putExtra("email", email), REQUEST_REGISTER)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val email = data?.getStringExtra("email")
        // The mail is sent only when registration returns OK with an email. A cancel, or a result
        // without an email, does nothing.
        if (requestCode == REQUEST_REGISTER && resultCode == RESULT_OK && email != null) presenter.sendVerification(email)
    }

    /** Asks before the account menu's reset and the account's deletion (SwitchLambda 25 on OK). */
    private fun confirm(id: Int) {
        // One dialog serves both alerts: any id other than the delete id is treated as the reset.
        val delete = id == DeleteAccountIds.DEBUG_DELETE_ACCOUNT_ALERT_ID
        val onEvent = app.ads.collect.EventDispatcher(1, viewModel, AccountViewModel::class.java, "onEvent", "onEvent(Lcom/velrobex/yunocalendar/revamp/ui/account/AccountEvent;)V", 0, 19)
        // Only the reset dialog carries a message. OK deletes using the request stored in
        // deletion, or else sends ConfirmAlert. Cancel sends DismissAlert.
        AlertDialog.Builder(this).setTitle(if (delete) R.string.delete_account else R.string.reset_account).apply { if (!delete) setMessage(R.string.reset_account_confirm) }
            .setPositiveButton(android.R.string.ok) { _, _ -> if (delete) SwitchLambda(25, viewModel, viewModel.deletion)() else onEvent(AccountEvent.ConfirmAlert) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onEvent(AccountEvent.DismissAlert) }
            .show()
    }

    override fun navigateToHome() {
        // CLEAR_TOP reuses a home screen already in the task and drops the screens above it, and
        // finish closes this one.
        startActivity(Intent(this, Main2Activity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }

    override fun reInitialiseToDataCallback(progressFinishCallback: () -> Unit) {
        // The callback runs right after loadLocalCalendarData returns, on the same thread.
        dataManager.loadLocalCalendarData()
        progressFinishCallback()
    }

    /**
     * Clears the base screen's loading flag, which hides the loading line in Screen.
     */
    override fun hideProgress() = hideLoading()

    /** The view model's errors as the presenter's: a session that the server ended signs out. */
    override fun handleError(error: Throwable) = presenter.handleError(error)

    fun showMessage(title: String?, message: String?, listener: DialogInterface.OnClickListener?) =
        showMessageDialog(title, message, listener)

    private companion object {
        const val REQUEST_REGISTER = 1
    }
}
