/*
 * Returns the current settings from the repository's settings sync source.
 */
package app.calendar

suspend fun CalendarRepository.getCurrentSettings() = settingsSyncFlow.currentSettings()
