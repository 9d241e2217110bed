/*
 * Clears all stored data through DataCleaner with the updater's repository and sends any exception
 * to handleError. The loading indicator is then hidden either way. ResetDataTask adapts the call
 * to a suspend lambda that takes a scope.
 */
package calendar.viewmodel.tasks

import app.cleanup.DataCleaner
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity

suspend fun AccountSettingsUpdater.resetData() {
    try {
        DataCleaner.clearAll(calendarDataManager)
    } catch (e: java.lang.Exception) {
        handleError(e)
    }

    (activity as BaseComposeActivity?)?.hideLoading()
}

/** [resetData] in the form its callers launch (the continuation argument is not used). */
class ResetDataTask(
    private val viewModel: AccountSettingsUpdater,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.resetData()
}
