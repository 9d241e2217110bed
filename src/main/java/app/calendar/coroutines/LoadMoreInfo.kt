/*
 * Fetches the more-info result on the IO dispatcher and turns it into one event: the list tagged
 * with the current language, or an error state.
 */
package app.calendar.coroutines

import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.revamp.data.model.MoreInfoResult
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the "more info" list and publishes it, or an error state, to [CalendarViewModel.moreInfoEvents].
 */
internal suspend fun LoadMoreInfo(viewModel: CalendarViewModel) {
    try {
        val result: MoreInfoResult = withContext(Dispatchers.IO) {
            viewModel.calendarDataManager.fetchMoreInfo()
        }
        // A result with a null list publishes nothing, so the previous event stays in place.
        if (result.moreInfoArrayList != null) {
            val current = viewModel.calendarDataManager.currentLanguage()
            viewModel.moreInfoEvents.value = MoreInfoLoaded(current, result.moreInfoArrayList)
        }
    } catch (e: Exception) {
        // Both network failure types become a new no-internet message for the activity and the
        // event. Other exceptions go to the activity unchanged, with a null error payload.
        if (e is ConnectException || e is UnknownHostException) {
            viewModel.hostActivity?.handleError(Throwable(viewModel.getString(R.string.error_no_internet)))
            viewModel.moreInfoEvents.value = ErrorState(Throwable(viewModel.getString(R.string.error_no_internet)))
        } else {
            viewModel.hostActivity?.handleError(e)
            viewModel.moreInfoEvents.value = ErrorState(null)
        }
    }
}
