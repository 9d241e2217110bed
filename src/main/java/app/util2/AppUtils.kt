package app.util2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.calendar.CalendarDataManager
import app.calendar.CalendarRepository
import app.calendar.TimedRefreshBlock

/**
 * Static helpers live in the companion: what follows a sign-in last ([fetchWithTimeout]). The
 * library helpers merged into this class (kotlin-reflect types, serial descriptors, drawables,
 * RxJava's subscribe...) are in the left-out AppUtilsLibrary.kt, the app's helpers that don't
 * compile yet in AppUtilsUnbuilt.kt.
 */
abstract class AppUtils {

    companion object {
        @JvmStatic
        suspend fun fetchWithTimeout(a: CalendarDataManager) {
            val repository = a as CalendarRepository
            // The block runs on the IO dispatcher and receives the repository and 10000L.
            withContext(Dispatchers.IO, TimedRefreshBlock(repository, 10000L, null))
        }
    }
}
