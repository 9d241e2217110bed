package app.calendar.coroutines

import app.logging.AdsLogger
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Brings the signed-in account's settings from the server and keeps them (the home page's
 * accountSettings state follows); nothing without a signed-in user, and a failure is only logged.
 */
class AccountSettingsUpdater(val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dataManager = viewModel.calendarDataManager
        if (dataManager.user == null) return
        try {
            dataManager.fetchAccountSettings()
        } catch (e: Exception) {
            AdsLogger.log("AccountSettingsUpdater: ${e.message}")
        }
    }
}
