package birthday

import android.content.SharedPreferences
import util.dateOfBirth
import java.util.Date

/** The user's own date of birth, as kept in the app's preferences. */
object BirthdayUtils {
    /**
     * Returns whatever the dateOfBirth extension gives, including null.
     */
    fun getBirthdayDate(preferences: SharedPreferences): Date? = preferences.dateOfBirth
}
