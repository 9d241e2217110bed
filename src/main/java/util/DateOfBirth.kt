package util

import android.content.SharedPreferences
import java.util.Date

/** The date of birth given at registration, kept in the account's preferences; null when none. */
var SharedPreferences.dateOfBirth: Date?
    get() = getLong("dateOfBirth", 0L).takeIf { it != 0L }?.let(::Date)
    set(value) {
        edit().putLong("dateOfBirth", value?.time ?: 0L).apply()
    }
