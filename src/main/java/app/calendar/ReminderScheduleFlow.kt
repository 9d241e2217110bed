package app.calendar

import com.velrobex.yunocalendar.revamp.data.local.prefs.model.ReminderSettingsPreferences
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

/**
 * Combines the notifications-enabled setting, the reminder preferences
 * and a pair of two int values into a triple.
 */
class ReminderScheduleFlow {

    fun combine(
        areNotificationsEnabled: Boolean,
        reminderPrefs: ReminderSettingsPreferences?,
        startDelay: Int,
        duration: Int
    ): Triple<Boolean, ReminderSettingsPreferences?, Pair<Int, Int>> = Triple(
        areNotificationsEnabled, reminderPrefs, startDelay to duration
    )

    /**
     * Emits [SharingCommand]s to [collector] depending on [delayInSecs]
     * and the delays configured in [commands].
     */
    suspend fun collectSchedule(
        collector: FlowCollector<SharingCommand>,
        delayInSecs: Int,
        commands: ReminderSchedule
    ) {
        // A positive delay starts sharing at once and returns without stopping.
        if (delayInSecs > 0) {
            collector.emit(SharingCommand.START)
        } else {
            // Otherwise waits startDelay, optionally emits STOP and waits activeDuration, then
            // always ends with STOP_AND_RESET_REPLAY_CACHE.
            delay(commands.startDelay)

            // With zero activeDuration the plain STOP and its wait are skipped.
            if (commands.activeDuration > 0) {
                collector.emit(SharingCommand.STOP)
                delay(commands.activeDuration)
            }

            collector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
        }
    }
}
