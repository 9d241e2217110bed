package app.prefs

import android.content.Context
import preferences.prefs
import util.dateOfBirth

/** The user's own date of birth in the app's preferences (util.dateOfBirth). */
object BirthdayStore {
    /**
     * Reads through the prefs extension on each call; nothing is cached here.
     */
    fun getBirthday(context: Context) = context.prefs().dateOfBirth
}
