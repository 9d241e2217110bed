package alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.velrobex.yunocalendar.receiver.CheckReminderAlarmReceiver

/**
 * The alarms of birthday and dated-note reminders, one per key: each wakes the reminder check
 * (CheckReminderAlarmReceiver) at its time. The keys set are kept so that all can be cancelled.
 */
object BirthdayAlarms {
    private const val STORE = "birthday_alarms"
    private const val KEYS = "keys"

    /**
     * The request code is the key's hash, but the data URI carries the key too, so two keys with
     * equal hashes still get separate PendingIntents.
     */
    private fun intent(context: Context, key: String, flags: Int): PendingIntent? = PendingIntent.getBroadcast(
        context, key.hashCode(),
        Intent(context, CheckReminderAlarmReceiver::class.java).setData(Uri.parse("reminder:$key")),
        flags or PendingIntent.FLAG_IMMUTABLE,
    )

    private fun keys(context: Context) =
        context.getSharedPreferences(STORE, Context.MODE_PRIVATE).getStringSet(KEYS, null).orEmpty()

    private fun saveKeys(context: Context, keys: Set<String>) =
        context.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit().putStringSet(KEYS, keys).apply()

    fun set(context: Context, key: String, timeInMillis: Long) {
        val alarmManager = context.getSystemService(AlarmManager::class.java)!!
        // FLAG_UPDATE_CURRENT returns the key's existing PendingIntent, so setting a key again
        // replaces its alarm instead of adding one. AlarmManager.set may deliver inexactly, so the
        // check can run somewhat late.
        alarmManager.set(AlarmManager.RTC_WAKEUP, timeInMillis, intent(context, key, PendingIntent.FLAG_UPDATE_CURRENT)!!)
        // The stored set is read, then written back as a new set; the set from getStringSet is
        // never changed in place.
        saveKeys(context, keys(context) + key)
    }

    fun cancel(context: Context, key: String) {
        // FLAG_NO_CREATE gives null when no alarm was set for the key; then only the stored key is
        // dropped.
        intent(context, key, PendingIntent.FLAG_NO_CREATE)?.let {
            context.getSystemService(AlarmManager::class.java)!!.cancel(it)
            it.cancel()
        }
        saveKeys(context, keys(context) - key)
    }

    /** Cancels every reminder alarm (the account is gone), then calls [done]. */
    fun cancelAlarmsForBirthday(context: Context, done: () -> Unit) {
        // Iterates the set read once; each cancel writes a smaller set, so the store is empty
        // before done runs.
        keys(context).forEach { cancel(context, it) }
        done()
    }
}
