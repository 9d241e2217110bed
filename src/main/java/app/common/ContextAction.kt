package app.common

import android.content.Context
import kotlinx.datetime.LocalDate
import preferences.prefs
import util.dateOfBirth
import java.util.Calendar

/** A date picked in a dialog, kept through [context] ([mode] 1: the user's date of birth). */
class ContextAction(private val context: Context, private val mode: Int) : (LocalDate) -> Unit {
    override fun invoke(date: LocalDate) {
        // clear() drops the current time, so midnight is stored; Calendar months are zero-based,
        // which month.ordinal matches.
        context.prefs().dateOfBirth = Calendar.getInstance().apply { clear(); set(date.year, date.month.ordinal, date.day) }.time
    }
}
