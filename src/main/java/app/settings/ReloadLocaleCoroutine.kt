/*
 * Prepares the data manager for sync, then runs BirthdaySyncFlow over the note DAO as a suspend
 * block. Any exception goes to handleError, and the loading indicator is hidden in finally on
 * every path. ReloadLocaleCoroutine adapts this to a suspend lambda that ignores its scope.
 */
package app.settings

import app.calendar.CalendarDataManager
import app.calendar.settings.BirthdaySyncFlow
import app.calendar.sync.prepareForSync
import app.error.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.withContext

suspend fun BaseViewModel.reloadLocale() {
    try {
        prepareForSync(dataManager)
        val noteDao = (dataManager as CalendarDataManager).getNoteDao()
        // EmptyCoroutineContext adds nothing to the context, so the block runs on the caller's
        // dispatcher.
        withContext(EmptyCoroutineContext, BirthdaySyncFlow(noteDao))
    } catch (e: Exception) {
        handleError(e)
    } finally {
        // Being in finally, this hides the indicator after success, after a handled error, and on
        // cancellation too.
        val activity = activity
        if (activity != null) {
            (activity as BaseComposeActivity).hideLoading()
        }
    }
}

/** [reloadLocale] in the form the settings action launches (the birthday list's reload). */
class ReloadLocaleCoroutine(private val viewModel: BaseViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.reloadLocale()
}
