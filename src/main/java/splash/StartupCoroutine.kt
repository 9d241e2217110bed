/*
 * Runs prepareStartup then completeStartup on the IO dispatcher, returning completeStartup's
 * result.
 */
package splash

import app.calendar.CalendarDataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun StartupCoroutine(
    manager: CalendarDataManager
) = withContext(Dispatchers.IO) {
    manager.prepareStartup()
    manager.completeStartup()
}
