/*
 * Runs the data-update card's Update: on the IO dispatcher it syncs and then loads the calendar
 * data, passes any exception to the view model, and hides the loading either way.
 */
package app.calendar.coroutines

import com.velrobex.yunolibrary.ui.base.BaseComposeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** The data-update card's Update: downloads the newer calendar data, loads it, then hides the loading. */
internal class RefreshAllData(val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            withContext(Dispatchers.IO) {
                // If the sync throws, the load below is skipped.
                viewModel.calendarDataManager.syncCalendar(0)
                viewModel.calendarDataManager.loadLocalCalendarData()
            }
        } catch (e: Exception) {
            viewModel.handleError(e)
        }
        (viewModel.navigator as? BaseComposeActivity)?.hideLoading()
    }
}
