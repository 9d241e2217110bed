package app.calendar.sync

import app.calendar.AccountApi

/** Before the birthdays' sync state is read again: the last sync time as stored on disk becomes the manager's (cloud sync is off). */
suspend fun prepareForSync(dataManager: AccountApi) = dataManager.setLastSyncTime(dataManager.fetchLastSyncTimestamp())
