package app.error

import app.util2.AppUtils

/**
 * Delegates entirely to AppUtils.syncWithCurrentTime with this dataManager.
 */
private suspend fun IapAdsComposeViewModel.SettingsLoadContinuation() { AppUtils.syncWithCurrentTime(dataManager) }
