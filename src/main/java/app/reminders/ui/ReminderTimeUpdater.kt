/*
 * Saves the given option, then chooses the label shown with the reminder time. The primary label
 * wins if non-blank; otherwise a non-blank fallback label is shown with the last argument true, or
 * an empty string with false. Every branch reads reminderTime from the current settings. The save
 * happens before any activity check, so it persists even when nothing is displayed.
 */
package app.reminders.ui

import app.calendar.CalendarDataManager
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the selected option and updates the reminder time display.
 * Uses the first non-blank label; without one, shows an empty label.
 */
class ReminderTimeUpdater(
    val holder: CalendarDataManagerHolder,
    val reminderEnabled: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (holder.repository as CalendarDataManager).reminderStore.saveSelectedOption(reminderEnabled)
        val label: String = (holder.repository as CalendarDataManager).loadReminderLabel()
        if (!label.isBlank()) {
            // No activity means nothing is shown, though the option stays saved.
            val activity = holder.activity ?: return
            val reminderTime: Int =
                (holder.repository as CalendarDataManager).getReminderSettings().reminderTime
            (activity as Main2Activity).showReminderTime(reminderTime, label, false)
            // Returning here skips the fallback lookup entirely.
            return
        }
        val fallbackLabel: String = (holder.repository as CalendarDataManager).loadFallbackReminderLabel()
        // For example, a fallback of "  " counts as blank and leads to an empty label with false.
        if (fallbackLabel.isBlank()) {
            val activity = holder.activity ?: return
            val reminderTime: Int =
                (holder.repository as CalendarDataManager).getReminderSettings().reminderTime
            (activity as Main2Activity).showReminderTime(reminderTime, "", false)
        } else {
            val activity = holder.activity ?: return
            val reminderTime: Int =
                (holder.repository as CalendarDataManager).getReminderSettings().reminderTime
            (activity as Main2Activity).showReminderTime(reminderTime, fallbackLabel, true)
        }
    }
}
