/*
 * Turns a yyyyMMdd key into local midnight of that day and opens the calendar provider's insert
 * screen for an all-day event starting then. A key that is too short or not numeric throws during
 * parsing, before any activity starts.
 */
package app.main

import android.content.Intent
import android.provider.CalendarContract
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import java.util.Calendar

/** Opens the calendar app's new all-day event on [dateKey] (yyyyMMdd). */
class DateKeyCallback(private val dateKey: String, private val activity: Main2Activity) : () -> Unit {
    override fun invoke() {
        // clear() drops the current time, so the start is midnight. Calendar months start at zero,
        // so a month part of 03 sets index 2.
        val day = Calendar.getInstance().apply { clear(); set(dateKey.take(4).toInt(), dateKey.substring(4, 6).toInt() - 1, dateKey.substring(6).toInt()) }
        activity.startActivity(
            Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, day.timeInMillis)
                .putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true)
        )
    }
}
