package splash

import android.content.Context
import app.calendar.CalendarDataManager
import com.velrobex.yunocalendar.job.CheckCalendarDataVersionWorker
import com.velrobex.yunocalendar.job.schedule
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Runs the splash's start-up: picks the app's locale, then checks the calendar data, and
 * refreshes it when the view asks.
 */
class SplashPresenter(val dataManager: CalendarDataManager, private val context: Context) {
    var view: SplashView? = null
    /**
     * With SupervisorJob, one failing launch cancels neither the scope nor the others.
     * Dispatchers.Main keeps view calls on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun getString(resId: Int): String = context.getString(resId)

    fun attach(view: SplashView) {
        this.view = view
        // The resolved locale leads to setLocale, otherwise checkData runs. Both paths end in
        // checkVersion.
        scope.launch { LocaleResolveCoroutine(this@SplashPresenter, ::setLocale, ::checkData) }
    }

    private fun setLocale(locale: Locale) {
        scope.launch {
            SetLocaleCoroutine(locale, this@SplashPresenter)
            checkVersion()
        }
    }

    private fun checkData() {
        scope.launch { checkVersion() }
    }

    /** The version check, then the server's calendar data version is checked (newer data downloaded) in the background. */
    private suspend fun checkVersion() {
        SplashCheckCoroutine(this)
        // Scheduled only after the version check returns.
        CheckCalendarDataVersionWorker.schedule(context.applicationContext)
    }

    /** Loads the calendar data for this version, then calls back on the main thread. */
    fun refreshData(onDone: () -> Unit) {
        scope.launch {
            StartupCoroutine(dataManager)
            // Runs on the main thread. It never runs if detach cancelled the scope first.
            onDone()
        }
    }

    fun detach() {
        view = null
        // A cancelled scope launches nothing, so this presenter cannot be attached again.
        scope.cancel()
    }
}

typealias SplashPresenterImpl = SplashPresenter
