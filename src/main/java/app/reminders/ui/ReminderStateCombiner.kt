/*
 * Maps the permission flag, exact-alarm flag and reminder preferences to one of three results:
 * UnknownState while permission is null, DisabledState when it is false, otherwise a
 * ReminderState.
 */
package app.reminders.ui

import app.calendar.CalendarDataManager
import app.calendar.CalendarRepository
import com.velrobex.yunocalendar.revamp.data.local.prefs.model.ReminderSettingsPreferences

// Combine reminder-related StateFlows into a single UI state
class ReminderStateCombiner(
    val repository: CalendarRepository,
) : suspend (Boolean?, Boolean?, ReminderSettingsPreferences) -> Any {
    override suspend fun invoke(
        t1: Boolean?,
        t2: Boolean?,
        t3: ReminderSettingsPreferences,
    ): Any {
        val hasPermission: kotlin.Boolean? = t1
        val hasExactAlarm: kotlin.Boolean? = t2
        val prefs: ReminderSettingsPreferences = t3
        if (hasPermission == null) return UnknownState
        if (!(hasPermission as Boolean)) return DisabledState
        // The exact-alarm flag may still be null here and is passed through as is, alongside the
        // enabled preference and the selected option.
        return ReminderState(
            hasExactAlarm,
            prefs.reminderEnabled,
            (repository as CalendarDataManager).reminderStore.getSelectedOption(),
        )
    }
}
