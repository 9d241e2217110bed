/*
 * Drives BaseViewModel's error handling against a real main activity. The first test gets a
 * session error from the test server while saving the profile. It then checks that handling it
 * ends the session: the user is cleared, profile download is turned off, the drawer and login
 * events are posted, and a dialog and a toast are shown. The second test simulates no network,
 * checks the no-connection dialog, and checks that a retry dialog's positive button runs its
 * action exactly once.
 */
package app.error

import android.app.AlertDialog
import app.preferences.PreferenceStore
import app.session.SessionManager
import android.net.ConnectivityManager
import android.os.Looper
import app.calendar.CalendarDataManagerImpl
import com.velrobex.yunocalendar.MyApplication
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.eventbus.ShowLoginStateEvent
import com.velrobex.yunocalendar.eventbus.UpdateDrawerHeaderEvent
import com.velrobex.yunocalendar.revamp.data.remote.model.NetworkConnectionException
import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile
import com.velrobex.yunocalendar.revamp.data.remote.model.YunoCalendarThrowable
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import java.net.UnknownHostException
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import kotlinx.coroutines.runBlocking
import start.AppTestRunner
import start.startServer

@RunWith(AppTestRunner::class)
class ErrorSessionTest {
    private val app get() = RuntimeEnvironment.getApplication() as MyApplication
    private val dataManager get() = app.generatedComponent().calendarDataManagerProvider.get() as CalendarDataManagerImpl
    /**
     * The activity is built at construction, so each test starts with a fresh activity as the view
     * model's host.
     */
    private val activity = Robolectric.buildActivity(Main2Activity::class.java).setup().get()
    private val viewModel = object : BaseViewModel(dataManager) {}.also { it.hostActivity = activity }

    /**
     * An EventBus subscriber that records the two event types in the order they are posted.
     */
    class Events {
        val posted = mutableListOf<Any>()
        @Subscribe fun on(event: UpdateDrawerHeaderEvent) { posted += event }
        @Subscribe fun on(event: ShowLoginStateEvent) { posted += event }
    }

    @Test fun anUnknownTokenEndsTheSessionAndPostsTheEvents() {
        val server = startServer()
        // The stored token makes the profile save go to the server as signed in. The test expects
        // the server to reject it with error code 7.
        PreferenceStore.putString(app.createDeviceProtectedStorageContext(), SessionManager.TOKEN, "t")
        dataManager.user = UserProfile()
        // runCatching keeps the thrown error for the checks below instead of failing the test at
        // this point.
        val error = runCatching { runBlocking { dataManager.saveUserProfile() } }.exceptionOrNull()
        // The server is closed straight after the call, so it is closed even if a later assertion
        // fails.
        server.close()
        assertEquals(7, (error as YunoCalendarThrowable).errorCode)
        // The subscriber is registered only after the save, so it records only the events posted
        // by handleError.
        val events = Events().also { EventBus.getDefault().register(it) }
        viewModel.handleError(error)
        // handleError's effects run through the main looper and are drained here before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()
        EventBus.getDefault().unregister(events)
        assertFalse(dataManager.shouldDownloadProfile())
        assertNull(dataManager.user)
        assertEquals(listOf(UpdateDrawerHeaderEvent::class.java, ShowLoginStateEvent::class.java), events.posted.map { it.javaClass })
        assertEquals("Session ended", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        // The main screen, subscribed to both events, tells the sign-in state.
        assertEquals(app.getString(R.string.account_sync_user), ShadowToast.getTextOfLatestToast())
    }

    @Test fun networkFailureShowsTheRetryDialogThatRunsTheActionAgain() {
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        viewModel.handleError(UnknownHostException("host"))
        shadowOf(Looper.getMainLooper()).idle()
        // This exception is built only to pass to showErrorWithRetry below.
        val error = NetworkConnectionException(app)
        assertEquals(app.getString(R.string.error_no_connection), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        var runs = 0
        // showErrorWithRetry opens a new dialog. Its positive button, clicked next, has to run the
        // lambda exactly once.
        activity.showErrorWithRetry(error) { runs++ }
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, runs)
    }
}
