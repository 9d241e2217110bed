/*
 * Returns the current sync state from the repository's settings sync source.
 */
package app.calendar

suspend fun CalendarRepository.getCurrentSyncState() = settingsSyncFlow.currentSyncState()
