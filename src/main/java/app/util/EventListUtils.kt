package app.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey

/** Helpers of the event and notes lists (only the members the built files call). */
object EventListUtils {
    /** The stored time (epoch milliseconds) under [name]. */
    @JvmStatic
    fun preferenceKey(name: String): Preferences.Key<Long> = longPreferencesKey(name)

    /** [birthday] as the lists show it in [year]: the age is counted from a kept birth year (a year 0 or later than [year] gives none). */
    @JvmStatic
    fun toBirthdayItem(birthday: com.velrobex.calendardatamodel.model.birthday.Birthday, context: android.content.Context, year: Int): app.interactive.events.BirthdayItem {
        // The first four characters of dateKey are read as the birth year. A key that does not
        // start with four digits gives null, and so no age.
        val born = birthday.dateKey.take(4).toIntOrNull()
        // Only a birth year from 1 to year gives an age. For example, a birth year of 1990 shown
        // in 2024 gives 34.
        return app.interactive.events.BirthdayItem(birthday.content, birthday.dateKey, born?.takeIf { it in 1..year }?.let { year - it })
    }

    /** [event] as the day's details list it: its id (to open it in the calendar app), title and times. */
    @JvmStatic
    fun toEventItem(context: android.content.Context, event: com.velrobex.calendardatamodel.model.event.NcCalendarEvent): app.interactive.events.CalendarEventItem =
        app.interactive.events.CalendarEventItem(event.getEventId(), event.getTitle(), event.getStartDate(), event.getEndDate())
}
