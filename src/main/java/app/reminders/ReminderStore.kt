package app.reminders

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.velrobex.yunocalendar.job.CheckReminderWorker
import common.PushTopicUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import settings.CalendarSettings
import typesystem.ThunkLambda

/**
 * The hours that reminders can come at, as the picker lists them (ThunkLambda 8: "12 AM" to "11 PM"
 * or "00:00" to "23:00" by the app's locale), and the one picked: the reminder time of the
 * reminder settings. [currentTopic] gives the reminder push topic subscribed to now.
 */
class ReminderStore(private val context: Context, private val currentTopic: () -> String) : CalendarSettings {
    /**
     * Private to this app; reminder_time and reminder_enabled below are kept here.
     */
    private val settings = context.getSharedPreferences("reminder_settings", Context.MODE_PRIVATE)

    override val lastHour = 23

    /** Made when first read, in the app's locale of that time. */
    @Suppress("UNCHECKED_CAST")
    val options: StateFlow<List<String>> by lazy { MutableStateFlow(ThunkLambda(this, 8).invoke() as List<String>) }

    /**
     * Hour of day, 9 until a time has been saved under reminder_time.
     */
    fun getSelectedOption(): Int = settings.getInt("reminder_time", 9)

    /** The picked hour as the reminder settings screen shows it. */
    val selectedOption = MutableStateFlow(getSelectedOption())

    /** Turns the reminders on or off (read back as the reminder settings' reminderEnabled). */
    fun setNotificationsEnabledState(enabled: Boolean) = settings.edit().putBoolean("reminder_enabled", enabled).apply()

    /**
     * Keeps [hour] as the reminder time, moves the push subscription to that hour's topic and has
     * the reminder check set its wake-up alarm for it.
     */
    fun saveSelectedOption(hour: Int) {
        // commit writes synchronously, so the new hour is stored before the topic moves and the
        // reminder check is queued below.
        settings.edit().putInt("reminder_time", hour).commit()
        // Set after the write, so anyone seeing the new value can already read it from the
        // preferences.
        selectedOption.value = hour
        // currentTopic is read before the move, so it names the topic being left; false skips
        // subscribing again when the new hour has that same topic.
        scheduleReminder(hour, currentTopic(), false)
    }

    /**
     * Subscribes to [hour]'s reminder topic, leaving [previousTopic] (again even when it is that
     * topic, if [resubscribe]), and has the reminder check set its wake-up alarm.
     */
    fun scheduleReminder(hour: Int, previousTopic: String, resubscribe: Boolean) {
        PushTopicUtils.subscribeReminderTopic(context, previousTopic, hour, resubscribe)
        // REPLACE under one fixed name drops a request still pending for the newer one, so only
        // the latest request stays queued.
        WorkManager.getInstance(context).enqueueUniqueWork(
            CheckReminderWorker::class.java.name + ".scheduleAlarm",
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequestBuilder<CheckReminderWorker>().setInputData(workDataOf("source" to "scheduleAlarm")).build(),
        )
    }
}
