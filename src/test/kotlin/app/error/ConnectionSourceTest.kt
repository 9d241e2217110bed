/*
 * Checks how ConnectionSource reports an unknown-host failure while the device has no active
 * network. The failure should reach its navigator as a NetworkConnectionException. Screen records
 * every error passed to its f and g callbacks and leaves all other callbacks empty, so the list
 * shows exactly what was reported.
 */
package app.error

import android.content.DialogInterface
import android.net.ConnectivityManager
import android.os.Looper
import app.calendar.CalendarDataManagerImpl
import app.calendar.coroutines.HostActivity
import app.scheduler.SchedulerProvider
import com.velrobex.yunocalendar.MyApplication
import com.velrobex.yunocalendar.revamp.data.remote.model.NetworkConnectionException
import java.net.UnknownHostException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppTestRunner

@RunWith(AppTestRunner::class)
class ConnectionSourceTest {
    class Screen : HostActivity, ErrorView {
        val shown = mutableListOf<Throwable>()
        override fun f(error: Throwable) { shown += error }
        override fun g(error: Throwable, onClickListener: DialogInterface.OnClickListener?) { shown += error }
        override fun n() {}
        override fun onLocaleChanged() {}
        override fun handleError(error: Throwable) {}
        override fun checkCalendarPermissions() {}
        override fun checkCalendarPermission(showRationale: Boolean, requestIfDenied: Boolean, attempt: Int, maxAttempts: Int, onDone: () -> Unit) {}
    }

    @Test fun unknownHostOfflineReportsANetworkErrorToTheErrorView() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        val dataManager = app.generatedComponent().calendarDataManagerProvider.get() as CalendarDataManagerImpl
        // A null active network makes the device look offline. This test relies on that to have
        // the unknown host treated as a network error.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val screen = Screen()
        // An empty SchedulerProvider and an anonymous subclass are enough here. The navigator is
        // set before handleError so that the report has somewhere to go.
        val source = object : ConnectionSource(dataManager, object : SchedulerProvider {}) {}.also { it.navigator = screen }
        source.handleError(UnknownHostException("host"), null)
        // The report is delivered through the main looper, so the looper is drained before the
        // check.
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one error reaches the screen, and it is of the network class rather than the
        // original UnknownHostException.
        assertEquals(listOf(NetworkConnectionException::class.java), screen.shown.map { it.javaClass })
    }
}
