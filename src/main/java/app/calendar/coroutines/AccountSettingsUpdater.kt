package app.calendar.coroutines

import app.logging.AdsLogger
import com.velrobex.yunocalendar.job.CheckAndDownloadUserProfileWorker
import com.velrobex.yunocalendar.job.CheckAndUploadAccountSettingsWorker
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Brings the signed-in account's settings from the server and keeps them (the home page's
 * accountSettings state follows), and has the profile refreshed when it is due; a settings change
 * not uploaded yet is uploaded instead, as the server's copy would replace it. Nothing without a
 * signed-in user, and a failure is only logged.
 */
class AccountSettingsUpdater(val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dataManager = viewModel.calendarDataManager
        // Without a signed-in user nothing is fetched or scheduled.
        if (dataManager.user == null) return
        // Scheduled before the backup check, so the profile refresh runs even while an upload is
        // pending.
        CheckAndDownloadUserProfileWorker.schedule(dataManager.context)
        // With a local change still to upload, fetching now would overwrite it, so the upload runs
        // instead.
        if (dataManager.isAccountSettingsBackupRequired()) return CheckAndUploadAccountSettingsWorker.schedule(dataManager.context)
        try {
            dataManager.fetchAccountSettings()
        } catch (e: Exception) {
            AdsLogger.log("AccountSettingsUpdater: ${e.message}")
        }
    }
}
