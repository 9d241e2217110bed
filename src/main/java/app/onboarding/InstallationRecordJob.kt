/*
 * Reads the stored installation record and, when one exists, makes sure it carries a device ID
 * before enqueueing the general push-topic worker. With no record it sets the view model's loading
 * state to true, sets the purchased, ads-free and receipt states to false, and returns early. A
 * device ID comes from DeviceIdProvider.readDeviceId, or from fallbackDeviceId when that is blank.
 * It is written back through a copy of the record with forceLoggedOut set. The write happens when
 * reading the version check throws, or when the record is old and has no ID.
 */
package app.onboarding

import app.logging.AdsLogger
import app.util.DeviceIdProvider
import com.velrobex.yunocalendar.job.SubscribePushNotificationGeneralTopicWorker

/**
 * Returns true when there is no installation record; in that case the
 * topic worker is not enqueued.
 */
internal suspend fun installationRecordJob(viewModel: IapAdsViewModel): Boolean {
    // Becomes true only on the missing-record path, so every path that reaches the worker returns
    // false.
    var truth = false
    AdsLogger.log("getting InstallationRecord")
    val installationRecord = viewModel.dataManager.getInstallationRecord()
    if (installationRecord == null) {
        AdsLogger.log("InstallationRecord is NULL")
        truth = true
        viewModel.loadingState.value = true
        viewModel.purchasedState.value = false
        viewModel.adsFreeUserListState.value = false
        viewModel.purchaseReceiptsState.value = false
        return truth
    }
    AdsLogger.log("InstallationRecord is not NULL")
    var needsDeviceId = false
    try {
        // Example: firstVersionNumber 300 with a blank deviceId gives true and the record is
        // rewritten below; 400, or any non-blank ID, leaves it unchanged.
        val firstVersionNumber = installationRecord.firstVersionNumber
        AdsLogger.log("InstallationRecord firstVersionNumber: $firstVersionNumber")
        //old installations without a stored deviceId get a new one
        needsDeviceId = firstVersionNumber < 377 && installationRecord.deviceId.isNullOrBlank()
    } catch (e: Exception) {
        // The record is rewritten here and needsDeviceId stays false, so the later check never
        // writes it a second time.
        e.printStackTrace()
        val deviceId =
                DeviceIdProvider.readDeviceId(viewModel.appContext()).let {
                    if (it.isNullOrBlank()) {
                        DeviceIdProvider.fallbackDeviceId()
                    } else {
                        it
                    }
                }
        viewModel.dataManager.updateInstallationRecord(
                installationRecord.copy(
                        deviceId = deviceId!!,
                        forceLoggedOut = true
                )
        )
    }
    if (needsDeviceId) {
        val deviceId =
                DeviceIdProvider.readDeviceId(viewModel.appContext()).let {
                    if (it.isNullOrBlank()) {
                        DeviceIdProvider.fallbackDeviceId()
                    } else {
                        it
                    }
                }
        // The copy keeps every other field and only replaces deviceId and sets forceLoggedOut.
        viewModel.dataManager.updateInstallationRecord(
                installationRecord.copy(
                        deviceId = deviceId!!,
                        forceLoggedOut = true
                )
        )
    }
    // Reached whenever a record exists, whether or not it was rewritten.
    SubscribePushNotificationGeneralTopicWorker.enqueue(viewModel.dataManager.context)
    return truth
}
