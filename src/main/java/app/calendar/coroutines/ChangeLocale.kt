/*
 * Picks the best locale from the given tags, or English when there are none. It then saves and
 * applies that locale, and notifies the host activity only on a real change.
 */
package app.calendar.coroutines

import androidx.core.os.LocaleListCompat as LanguageTagList
import app.calendar.ui2.LocaleHelper
import java.util.Locale

internal suspend fun ChangeLocale(settingsSource: LanguageTagList?, viewModel: CalendarViewModel) {
    val newLocale = settingsSource?.let { LocaleHelper.findBestLocale(it) } ?: Locale.ENGLISH
    val dm = viewModel.calendarDataManager
    // This is compared before saving and applying, so it measures against the previous locale.
    val localeChanged = newLocale != dm.currentLocale()
    dm.saveLanguage(LocaleHelper.toLanguageCode(newLocale))
    dm.applyLocale(newLocale)
    Locale.setDefault(newLocale)
    if (localeChanged) {
        viewModel.hostActivity?.onLocaleChanged()
    }
}
