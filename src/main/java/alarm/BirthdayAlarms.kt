package alarm

import android.content.Context

/**
 * The birthday reminders: CheckReminderWorker sets them from the birthdays kept on the device, so
 * dropping those cancels them.
 */
object BirthdayAlarms {
    @JvmStatic
    fun cancelAlarmsForBirthday(context: Context, onDone: () -> Unit) {
        context.getSharedPreferences("birthdays", Context.MODE_PRIVATE).edit().clear().apply()
        onDone()
    }
}
