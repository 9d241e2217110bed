package tasks

import app.calendar.AccountApi
import app.calendar.CalendarRepository
import app.calendar.TimedRefreshBlock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * What follows a sign-in last (AppUtils.fetchWithTimeout, whose app/util2/AppUtils.kt is left out):
 * the timed refresh of the account's data on the IO dispatcher, given 10 seconds.
 */
suspend fun fetchWithTimeout(a: AccountApi) {
    val repository = a as CalendarRepository
    withContext(Dispatchers.IO, TimedRefreshBlock(repository, 10000L, null))
}
