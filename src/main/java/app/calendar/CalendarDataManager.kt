package app.calendar

import app.calendar.settings.NoteDao
import java.util.Locale
import kotlinx.coroutines.flow.Flow

/** The app's calendar data: holidays, notes, birthdays, settings and their versions. */
interface CalendarDataManager {
    /** This install's record, or null before the first start-up wrote it. */
    suspend fun getInstallationRecord(): InstallationRecord?

    /** True when this version of the app hasn't completed a start-up yet (a first run or an update). */
    fun needsUpdate(): Boolean

    /** The calendar data version stored for a year; null while none is. */
    fun getVersionFlow(year: Int): Flow<CalendarVersion?>

    /** Records this install if it has no record yet. */
    suspend fun prepareStartup()

    /** Takes the bundled calendar data version for this year and marks this app version's start-up done. */
    suspend fun completeStartup()

    /** The store of the app's settings. */
    fun getNoteDao(): NoteDao

    /** Saves the app's language code. */
    suspend fun saveLanguage(languageCode: String)

    /** Shows the app's texts in the locale from now on. */
    fun applyLocale(locale: Locale)
}
