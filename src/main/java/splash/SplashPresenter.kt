package splash

import android.content.Context
import app.calendar.CalendarDataManager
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
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun getString(resId: Int): String = context.getString(resId)

    fun attach(view: SplashView) {
        this.view = view
        scope.launch { LocaleResolveCoroutine(this@SplashPresenter, ::setLocale, ::checkData) }
    }

    private fun setLocale(locale: Locale) {
        scope.launch {
            SetLocaleCoroutine(locale, this@SplashPresenter)
            SplashCheckCoroutine(this@SplashPresenter)
        }
    }

    private fun checkData() {
        scope.launch { SplashCheckCoroutine(this@SplashPresenter) }
    }

    /** Loads the calendar data for this version, then calls back on the main thread. */
    fun refreshData(onDone: () -> Unit) {
        scope.launch {
            StartupCoroutine(dataManager)
            onDone()
        }
    }

    fun detach() {
        view = null
        scope.cancel()
    }
}

typealias SplashPresenterImpl = SplashPresenter
