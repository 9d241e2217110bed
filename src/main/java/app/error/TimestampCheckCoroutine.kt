/*
 * Returns true when the fetched last sync timestamp is at or after the stored lastSyncTime.
 */
package app.error

import app.calendar.AccountApi

internal suspend fun timestampCheckCoroutine(viewModel: IapAdsComposeViewModel): Boolean {
    return (viewModel.dataManager as AccountApi).fetchLastSyncTimestamp() >=
            (viewModel.dataManager as AccountApi).lastSyncTime
}
