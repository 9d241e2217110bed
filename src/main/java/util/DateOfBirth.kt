package util

import android.content.SharedPreferences
import java.util.Date

/** The user's date of birth, kept where dates.calendarRepositoryDate reads it (the app's preferences); null when none. */
var SharedPreferences.dateOfBirth: Date?
    get() = getLong("date_of_birth", 0L).takeIf { it != 0L }?.let(::Date)
    set(value) {
        // A null date is stored as 0, which the getter reads back as null.
        edit().putLong("date_of_birth", value?.time ?: 0L).apply()
    }
