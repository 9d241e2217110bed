package app.calendar

import com.velrobex.yunocalendar.revamp.data.local.prefs.model.ReminderSettingsPreferences
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings

/** The settings' values under the getter names that the notes list's loader calls. */
internal fun ReminderSettingsPreferences.getReminderEnabled() = reminderEnabled
/**
 * These are internal, so only this module's loader reaches these names. Each reads the property
 * directly.
 */
internal fun AccountSettings.getCalendarFirstDayOfWeek() = calendarFirstDayOfWeek
internal fun AccountSettings.getCalendarStyle() = calendarStyle
