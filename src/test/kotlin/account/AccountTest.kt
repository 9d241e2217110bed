/*
 * Robolectric tests drive the account flows (sign-in, registration, date of birth, profile edits,
 * deletion, sign-out, settings upload, ad status, Google sign-in, onboarding and referral sharing)
 * against a local server, then check the outcome through the data manager, the session, alert
 * dialogs, started intents and EventBus events. Screens are built with Robolectric and driven
 * through their presenters, view models or the scene helpers. Background work is awaited with
 * waitFor, which keeps idling the main looper until a condition holds. The second class checks the
 * menu's reset on the account screen.
 */
package account

import android.accounts.AccountManager
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import app.calendar.CalendarDataManager
import app.calendar.ResultStatus
import app.di.ComponentHolder
import app.di.WorkerFactory
import app.session.SessionManager
import com.google.gson.Gson
import com.velrobex.yunocalendar.MyApplication
import com.velrobex.yunocalendar.eventbus.ShowLoginStateEvent
import com.velrobex.yunocalendar.eventbus.UpdateDrawerHeaderEvent
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import com.velrobex.yunocalendar.revamp.ui.account.AccountActivity
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import com.velrobex.yunocalendar.revamp.ui.login.LoginActivity
import com.velrobex.yunocalendar.revamp.ui.onboarding.OnBoardingActivity
import com.velrobex.yunocalendar.revamp.ui.referralform.ReferralFormActivity
import com.velrobex.yunocalendar.revamp.ui.registration.RegistrationActivity
import com.velrobex.yunocalendar.revamp.ui.verifyaccount.VerifyAccountActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLog
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import androidx.compose.ui.semantics.SemanticsProperties
import start.AppTestRunner
import start.allNodes
import androidx.work.WorkManager
import app.ads.ShouldShowAds
import com.velrobex.yunocalendar.job.UploadPushNotificationTokenWorker
import kotlinx.coroutines.flow.first
import start.idleUntil
import start.scene
import start.scrollTo
import start.startApp
import start.startServer
import start.tap
import start.type
import start.visibleTexts

@RunWith(AppTestRunner::class)
class AccountTest {
    /**
     * JUnit makes a new instance for each test, so these fields are set up again for every test.
     */
    private val app = RuntimeEnvironment.getApplication() as MyApplication
    /**
     * This is a getter, so every read asks the provider again rather than holding one instance for
     * the whole test.
     */
    private val dataManager get() = app.generatedComponent().calendarDataManagerProvider.get() as CalendarDataManager
    private val server = startServer()

    @After fun stopServer() = server.close()

    /**
     * The condition is checked before each round. Each round idles the main looper so that posted
     * callbacks and dialogs run, then sleeps 10 ms so background work can go on. After 10 s, check
     * throws IllegalStateException with the message "no <what>", which fails the test.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < deadline) { "no $what" }
            Thread.sleep(10)
        }
    }

    /**
     * Gives null when no alert dialog has been shown or when the latest one has no message.
     * Because it reads the latest dialog, an earlier dialog's message stays visible until
     * ShadowAlertDialog.reset.
     */
    private fun dialogMessage(): String? = ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message?.toString() }

    /**
     * Registers and signs in through the data manager without any screen. The default credentials
     * match the ones that later tests type or check.
     */
    private fun signedIn(email: String = "ann@example.com", password: String = "secret1") = runBlocking {
        dataManager.register("Ann", email, password, null)
        dataManager.login(email, password)
    }

    /**
     * Collects the two event types in the order they are posted. Tests register an instance before
     * the action and unregister it before asserting, so later posts cannot change the list.
     */
    class Events {
        val posted = mutableListOf<Any>()
        @Subscribe fun on(event: UpdateDrawerHeaderEvent) { posted += event }
        @Subscribe fun on(event: ShowLoginStateEvent) { posted += event }
    }

    /**
     * The wrong password must leave no signed-in user. The retry on the same screen must then
     * finish it with RESULT_OK and a stored session.
     */
    @Test fun signInWithEmailAndPasswordAndAWrongPasswordShowsTheServersMessage() {
        runBlocking { dataManager.register("Ann", "ann@example.com", "secret1", null) }
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.presenter.email = "ann@example.com"
        login.presenter.password = "wrong"
        login.presenter.login(rememberDetails = true)
        waitFor("error dialog") { dialogMessage() != null }
        assertEquals("The email or password is wrong.", dialogMessage())
        assertNull(dataManager.user)

        login.presenter.password = "secret1"
        login.presenter.login(rememberDetails = true)
        waitFor("sign-in") { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertEquals("ann@example.com", dataManager.user?.email)
        assertTrue(SessionManager.hasSession(app))
        // The login screen's sign-in callbacks (AdsCallbackAdapter kind 23) heard of the signed-in user.
        assertTrue(ShadowLog.getLogsForTag("YunoCalendar").any { it.msg == "Login success" })
    }

    /**
     * The email returned in the registration's result intent drives the verification step. A
     * second registration with the same address must be refused and leave its screen open.
     */
    @Test fun registrationSendsTheVerificationMailAndAnExistingEmailIsRefused() {
        val registration = Robolectric.buildActivity(RegistrationActivity::class.java).setup().get()
        registration.presenter.name.value = "Bob"
        registration.presenter.email.value = "bob@example.com"
        registration.presenter.password.value = "secret1"
        registration.presenter.submit()
        waitFor("registration") { registration.isFinishing }
        val email = shadowOf(registration).resultIntent.getStringExtra("email")!!

        val account = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        account.presenter.sendVerification(email)
        waitFor("verification message") { dialogMessage() != null }
        assertEquals("A verification email was sent to bob@example.com.", dialogMessage())
        // Pressing OK on the verification message is what opens VerifyAccountActivity, which the
        // next intent shows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(account).nextStartedActivity
        assertEquals(VerifyAccountActivity::class.java.name, opened.component!!.className)
        assertEquals(email, opened.getStringExtra("email"))

        // Clears the latest dialog so the waitFor below waits for the refusal instead of seeing
        // the verification message again.
        ShadowAlertDialog.reset()
        val again = Robolectric.buildActivity(RegistrationActivity::class.java).setup().get()
        again.presenter.name.value = "Bob"
        again.presenter.email.value = "bob@example.com"
        again.presenter.password.value = "secret2"
        again.presenter.submit()
        waitFor("refusal") { dialogMessage() != null }
        assertEquals("An account with bob@example.com already exists.", dialogMessage())
        assertFalse(again.isFinishing)
    }

    /**
     * Months are zero-based, as in DatePickerDialog.updateDate and GregorianCalendar, so
     * pickDate(1990, 4, 17) means the 17th of May. Idling after the click lets the date listener's
     * work run before the caller asserts.
     */
    private fun pickDate(year: Int, month: Int, day: Int) {
        waitFor("date picker") { ShadowDialog.getLatestDialog() is DatePickerDialog }
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(year, month, day)
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test fun theDatePickersSetTheDateOfBirth() {
        val registration = Robolectric.buildActivity(RegistrationActivity::class.java).setup().get()
        registration.openDatePicker()
        pickDate(1990, 4, 17)
        assertEquals(GregorianCalendar(1990, 4, 17).time, registration.presenter.birthDate)

        // Resets the dialog shadow so that pickDate waits for the account screen's picker and not
        // the registration's.
        ShadowDialog.reset()
        signedIn()
        val account = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        account.presenter.pickBirthdate()
        pickDate(1991, 5, 18)
        assertEquals(GregorianCalendar(1991, 5, 18).time, dates.calendarRepositoryDate(app))
    }

    /**
     * Tapping the "Date of birth" row opens the picker. A saved date must post exactly one
     * drawer-update event and no login-state event.
     */
    @Test fun aProfileUpdateShowsTheUpdatedDateAndRefreshesTheDrawer() {
        signedIn()
        val events = Events().also { EventBus.getDefault().register(it) }
        val account = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        account.scene.tap("Date of birth")
        pickDate(1992, 2, 3)
        waitFor("update message") { dialogMessage() == "Your profile has been saved." }
        EventBus.getDefault().unregister(events)
        assertEquals(GregorianCalendar(1992, 2, 3).time, dates.calendarRepositoryDate(app))
        assertEquals(listOf(UpdateDrawerHeaderEvent::class.java), events.posted.map { it.javaClass })
        // Formats the presenter's last-update time with the data manager's locale in the pattern
        // "day, short month, year, 24-hour time". The screen must show that exact text, and so
        // must a fresh screen.
        val updated = SimpleDateFormat("d MMM yyyy, HH:mm", dataManager.locale).format(Date(account.presenter.lastUpdated!!))
        assertTrue(updated in account.scene.visibleTexts())

        // Opened again, the screen shows when the profile was last updated.
        val again = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        // The new screen loads the profile itself, so the test waits until loading ends before it
        // reads the texts.
        waitFor("profile") { !again.loading }
        assertTrue(updated in again.scene.visibleTexts())
    }

    @Test fun aProfileUpdateThatFailsShowsTheErrorAndLeavesTheDateAndDrawer() {
        signedIn()
        val account = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        // Waits for the first profile load so that it succeeds before the server goes away.
        waitFor("profile") { !account.loading }
        startServer().close() // the server can no longer be reached
        val events = Events().also { EventBus.getDefault().register(it) }
        account.scene.tap("Date of birth")
        pickDate(1992, 2, 3)
        // Waits for any non-empty message, because the dialog may exist before its text is set.
        waitFor("error message") { !dialogMessage().isNullOrEmpty() }
        EventBus.getDefault().unregister(events)
        assertEquals("The server can't be reached right now. Please try again later.", dialogMessage())
        // After the failure the screen must not stay loading, must not show a date, and must not
        // post a drawer event.
        assertFalse(account.loading)
        assertNull(account.presenter.dateText.get())
        assertTrue(events.posted.isEmpty())
    }

    /** The name typed and saved on the screen (SwitchLambda 26) reaches the server and is shown. */
    @Test fun anEditedNameIsSavedOnTheServerAndShown() {
        signedIn()
        val account = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        account.scene.type("Name", "ie") // after "Ann"
        account.scene.tap("Save")
        waitFor("new name") { "Annie" in account.scene.visibleTexts() }
        // Reads the profile back from the server rather than the screen, so the name must have
        // been stored remotely.
        assertEquals("Annie", runBlocking { dataManager.getUserProfile() }.data!!.name)
    }

    /** The screen's Delete asks first (SwitchLambda 25 on OK): Cancel keeps the account. */
    @Test fun aDeletedAccountCanNoLongerSignIn() {
        signedIn()
        // A local note is saved first so that the test can check that deleting the account also
        // empties the local notes table.
        dataManager.database.calendarNotesDao().save(com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom("20270101", "note"))
        val account = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        account.scene.type("Password", "secret1")
        // The password field hides what is typed.
        assertTrue(account.scene.allNodes().any { SemanticsProperties.Password in it.config })
        account.scene.tap("Delete account")
        // The negative button is Cancel, so the same user must still be signed in.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("ann@example.com", dataManager.user?.email)
        account.scene.tap("Delete account")
        // The positive button confirms the deletion. The screen then closes, the user and notes
        // are gone, and the server refuses a new login with ResultStatus.ERROR.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor("screen closed") { account.isFinishing }
        assertNull(dataManager.user)
        assertTrue(dataManager.database.calendarNotesDao().getAll().isEmpty())
        assertEquals(ResultStatus.ERROR, runBlocking { dataManager.login("ann@example.com", "secret1") }.status)
    }

    @Test fun signingOutEndsTheSessionAndTellsTheDrawer() {
        signedIn()
        val events = Events().also { EventBus.getDefault().register(it) }
        val account = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        account.presenter.signOut()
        waitFor("screen closed") { account.isFinishing }
        EventBus.getDefault().unregister(events)
        assertNull(dataManager.user)
        assertFalse(SessionManager.hasSession(app))
        // Order matters: the drawer update must come before the login-state event.
        assertEquals(listOf(UpdateDrawerHeaderEvent::class.java, ShowLoginStateEvent::class.java), events.posted.map { it.javaClass })
    }

    /** The settings' Sign out ends the session; after the next sign-in on the same main screen the settings offer it again. */
    @Test fun theSettingsOfferSignOutAgainAfterASignOutAndASignIn() {
        signedIn()
        val activity = startApp().get()
        // Each label is tapped in turn through the scene helper, from the main screen down to the
        // Sign out entry.
        listOf("Menu", "App settings", "Sign out").forEach(activity.scene::tap)
        waitFor("sign-out") { dataManager.user == null }
        // Signs in again directly, without any screen, while the same main activity stays open.
        runBlocking { dataManager.login("ann@example.com", "secret1") }
        listOf("Home", "Menu", "App settings").forEach(activity.scene::tap)
        // scrollTo returns whether the "Sign out" entry could be found in the settings list.
        assertTrue(activity.scene.scrollTo("Sign out"))
    }

    @Test fun settingsAreUploadedAfterAChangeButNotTwiceWithinAMinute() {
        signedIn()
        // Each call changes the first day of the week, marks the settings as needing backup, and
        // runs the worker from WorkerFactory inline, inside runBlocking, instead of waiting for
        // WorkManager.
        fun changeAndSync(firstDayOfWeek: Int) = runBlocking {
            dataManager.settingsController.setCalendarFirstDayOfWeek(firstDayOfWeek)
            dataManager.setIsAccountSettingsBackupRequired(true)
            (WorkerFactory(ComponentHolder(app.generatedComponent()), 5)
                .createWorker(app, WorkerParameters(UUID.randomUUID(), Data.EMPTY, 0)) as CoroutineWorker).doWork()
        }
        changeAndSync(2)
        // The first run uploads 2 and clears the backup flag.
        assertEquals(2, runBlocking { dataManager.fetchAccountSettings() }.calendarFirstDayOfWeek)
        assertFalse(dataManager.isAccountSettingsBackupRequired())

        // A second change right after the first is not uploaded. The server keeps 2 and the flag
        // stays set, so a later run can still send 3.
        changeAndSync(3)
        assertEquals(2, runBlocking { dataManager.fetchAccountSettings() }.calendarFirstDayOfWeek)
        assertTrue(dataManager.isAccountSettingsBackupRequired())
    }

    @Test fun aSignInWhoseProfileHasNoAdsTurnsTheAdsOffUntilItsSignOutAndKeepsTheTokenForTheSession() {
        fun signInOnTheLoginScreen() {
            val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            login.presenter.email = "ann@example.com"
            login.presenter.password = "secret1"
            login.presenter.login(rememberDetails = true)
            waitFor("sign-in") { login.isFinishing }
        }
        // Reads the current value of the ads flow once.
        fun shownAds() = runBlocking { dataManager.settingsStore.shouldShowAdsFlow.first() }
        runBlocking { dataManager.register("Ann", "ann@example.com", "secret1", null) }
        signInOnTheLoginScreen()
        assertEquals(ShouldShowAds.YES, shownAds())
        // The session must hold the same token as the signed-in user.
        assertEquals(dataManager.user!!.token, SessionManager.getToken(app))
        assertEquals("EMAIL_PASSWORD", dataManager.user!!.loginMethod)
        // A sign-in enqueues exactly one unique work for the push-token upload, named after the
        // worker's class.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork(UploadPushNotificationTokenWorker::class.java.name).get().size)

        // The account's ads were removed (bought on another device): its profile now has showAds false.
        runBlocking { dataManager.uploadOrderId("GPA.1") }
        signInOnTheLoginScreen()
        // The flow and the direct read must both turn to NO after the next sign-in.
        assertEquals(ShouldShowAds.NO, shownAds())
        assertEquals(ShouldShowAds.NO, dataManager.settingsStore.shouldShowAds())

        // Signed out, nobody's account is ad-free: the ads come back.
        val account = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        // Signing out must bring the ads back on both reads.
        account.presenter.signOut()
        waitFor("screen closed") { account.isFinishing }
        assertEquals(ShouldShowAds.YES, shownAds())
        assertEquals(ShouldShowAds.YES, dataManager.settingsStore.shouldShowAds())
    }

    @Test fun aSessionThatTheServerEndedIsSignedOutOnTheAccountScreen() {
        signedIn()
        // A server that no longer knows the session answers with code 7.
        startServer().use {
            val account = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
            account.scene.type("Name", "ie")
            account.scene.tap("Save")
            waitFor("sign-out") { dataManager.user == null }
        }
        assertFalse(SessionManager.hasSession(app))
        // The dialog left behind has the title "Session ended".
        assertEquals("Session ended", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
    }

    @Test fun aSettingChangedInTheCalendarSettingsReachesTheServerThroughTheUploadWorker() {
        signedIn()
        val activity = startApp().get()
        // Tapping "Mon" sets the first day of the week, which is stored as 2, the same number as
        // Calendar.MONDAY.
        listOf("Menu", "App settings", "Calendar settings", "Mon").forEach(activity.scene::tap)
        // idleUntil runs the scene until the upload worker has cleared the backup flag.
        activity.scene.idleUntil { !dataManager.isAccountSettingsBackupRequired() }
        assertFalse(dataManager.isAccountSettingsBackupRequired())
        assertEquals(2, runBlocking { dataManager.fetchAccountSettings() }.calendarFirstDayOfWeek)
    }

    /**
     * openLogin(registration = false) must start LoginActivity for a result with request code
     * 5571.
     */
    @Test fun theOnboardingsSignInOpensTheLoginScreenAndAFirstSignInTheReferralForm() {
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        onboarding.openLogin(registration = false)
        val login = shadowOf(onboarding).nextStartedActivityForResult
        assertEquals(5571, login.requestCode)
        assertEquals(LoginActivity::class.java.name, login.intent.component!!.className)

        runBlocking { dataManager.register("Cy", "cy@example.com", "secret1", null) }
        // A first login of a freshly registered account through the view model finishes onboarding
        // and starts ReferralFormActivity.
        onboarding.viewModel.login("cy@example.com", "secret1")
        waitFor("first-login screen") { onboarding.isFinishing }
        assertEquals(ReferralFormActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)
    }

    @Test fun aGoogleSignInOfANewAccountReturnsItsFirstLogin() {
        val registration = Robolectric.buildActivity(RegistrationActivity::class.java).setup().get()
        registration.signInWithGoogle()
        val picker = shadowOf(registration).nextStartedActivityForResult
        // Feeds the picker's result back with only the account name extra, as if the user chose
        // that Google account.
        shadowOf(registration).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "dee@example.com"))
        waitFor("sign-in") { registration.isFinishing }
        val result = shadowOf(registration).resultIntent
        // The result intent marks a first login and a third-party login, and the stored user's
        // login type is "GOOGLE_SIGN_IN".
        assertTrue(result.getBooleanExtra("isFirstLogin", false))
        assertTrue(result.getBooleanExtra("isLoginThirdParty", false))
        assertEquals("GOOGLE_SIGN_IN", dataManager.user?.loginType)
    }

    @Test fun aGoogleSignInThatTheServerCantAnswerLeavesTheUserSignedOut() {
        // Closing the server before the screen is built makes the Google sign-in call fail.
        server.close()
        val registration = Robolectric.buildActivity(RegistrationActivity::class.java).setup().get()
        registration.signInWithGoogle()
        val picker = shadowOf(registration).nextStartedActivityForResult
        shadowOf(registration).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "dee@example.com"))
        // Any alert dialog counts, because only the state after the failure is asserted.
        waitFor("error") { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertFalse(registration.presenter.loggedIn.value)
        assertFalse(registration.isFinishing)
    }

    /** EventDispatcher 20: the form's Share offers the text with the account's email. */
    @Test fun theReferralFormSharesTheTextWithTheAccountsEmail() {
        signedIn()
        val referral = Robolectric.buildActivity(ReferralFormActivity::class.java).setup().get()
        referral.scene.tap("Share")
        // Share starts a chooser for a result. The ACTION_SEND intent is wrapped in the chooser's
        // EXTRA_INTENT and carries the email in its text.
        val chooser = shadowOf(referral).nextStartedActivityForResult.intent
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("ann@example.com"))
    }
}

@RunWith(AppTestRunner::class)
class AccountResetTest {
    private val app = RuntimeEnvironment.getApplication() as MyApplication
    private val dataManager get() = app.generatedComponent().calendarDataManagerProvider.get() as CalendarDataManager
    private val server = startServer()

    @After fun stopServer() = server.close()

    /**
     * A separate class with its own server, set up the same way as AccountTest, for the reset
     * reached from the screen's menu.
     */
    @Test fun theMenusResetSignsOutAndGoesHome() {
        runBlocking { dataManager.register("Ann", "ann@example.com", "secret1", null); dataManager.login("ann@example.com", "secret1") }
        val account = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        // Invokes the callback built from the view model and 1 with the argument 0. Idling then
        // lets its confirmation dialog appear before the OK click.
        AccountScreenCallback(account.viewModel, 1)(0)
        shadowOf(Looper.getMainLooper()).idle()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val deadline = System.currentTimeMillis() + 10_000
        // Unlike waitFor, this loop does not fail on timeout; the assertions below fail instead if
        // the screen never finished.
        while (!account.isFinishing && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertNull(dataManager.user)
        assertFalse(SessionManager.hasSession(app))
        // After the reset, the next activity started is Main2Activity.
        assertEquals(Main2Activity::class.java.name, shadowOf(account).nextStartedActivity.component!!.className)
    }
}
