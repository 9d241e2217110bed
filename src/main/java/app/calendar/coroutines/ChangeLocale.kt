package app.calendar.coroutines

import java.util.Locale

internal suspend fun ChangeLocale(settingsSource: LanguageTagList?, viewModel: CalendarViewModel) {
    // A missing saved locale falls back to English.
    val newLocale = LocaleHelper.getSavedLocale(settingsSource) ?: Locale.ENGLISH
    val dm = viewModel.calendarDataManager
    // Compared before saving, so the host is notified only when the locale actually differs.
    val localeChanged = newLocale != dm.currentLocale()
    dm.saveLanguage(LocaleHelper.toLanguageTag(newLocale))
    dm.setLocale(newLocale)
    LocaleHolder.locale = newLocale
    if (localeChanged) {
        viewModel.hostActivity?.onLocaleChanged()
    }
}
