/*
 * Moves the secondary data loader onto the IO dispatcher and passes it the withContext scope as
 * its receiver.
 */
package app.calendar.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [SecondaryDataLoader] on the IO dispatcher.
 */
internal class LoadSecondaryData(val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    // The view model is cast to CalendarViewModel, so it must be one or the cast throws.
    withContext(Dispatchers.IO) {
        (SecondaryDataLoader(viewModel as CalendarViewModel, null) as suspend CoroutineScope.() -> Unit)(this)
    }
}
}
