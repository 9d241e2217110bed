package account

import android.content.Context
import preferences.prefs

/** When the profile was last updated on the account screen (milliseconds), kept in the app's preferences. */
object TimestampPreferences {
    private const val PROFILE_UPDATED_AT = "profile_updated_at"

    /** Keeps [time]; null forgets the one kept. */
    fun saveTimestamp(context: Context, time: Long?) {
        val editor = context.prefs().edit()
        // Removing the key, rather than storing 0, keeps getTimestamp returning null.
        if (time == null) editor.remove(PROFILE_UPDATED_AT) else editor.putLong(PROFILE_UPDATED_AT, time)
        // apply writes to disk in the background, and the in-memory preferences change at once.
        editor.apply()
    }

    /** The time kept, null while none is. */
    fun getTimestamp(context: Context): Long? =
        context.prefs().takeIf { it.contains(PROFILE_UPDATED_AT) }?.getLong(PROFILE_UPDATED_AT, 0L)
}
