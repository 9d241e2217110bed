package calendar.viewmodel.tasks

import app.cleanup.DataCleaner
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity

private suspend fun AccountSettingsUpdater.resetData() {
    try {
        // Every failure is passed to handleError, and loading is hidden afterwards regardless of
        // the outcome.
        DataCleaner.clearAll(calendarDataManager)
    } catch (e: java.lang.Exception) {
        handleError(e)
    }

    (activity as BaseComposeActivity<*>?)?.hideLoading()
}
