package account

import android.content.SharedPreferences
import birthday.BirthdayUtils
import dates.millisToLocalDate
import kotlinx.datetime.LocalDate

/** The user's date of birth as the app's preferences keep it (BirthdayUtils), null while none is. */
class DateHolder(private val preferences: SharedPreferences) {
    /**
     * The getter reads the preferences on every access, so it follows later changes.
     */
    val date: LocalDate? get() = BirthdayUtils.getBirthdayDate(preferences)?.let { millisToLocalDate(it.time) }
}
