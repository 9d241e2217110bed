/*
 * Refreshes the settings screen's language, region and calendar-data labels from the data manager.
 * It matches the stored locale against the supported ones, logs both, and publishes the match's
 * display name, falling back to the stored locale when nothing matches. After refreshSettings, it
 * copies the data check time and versions into the view model. It then publishes a status text
 * together with a flag telling whether newer calendar data is available.
 */
package app.main

import android.text.TextUtils
import app.calendar.CalendarDataManager
import androidx.core.os.LocaleListCompat as LanguageTagList
import app.calendar.ui2.LocaleHelper
import app.logging.AdsLogger
import app.ui.content.DynamicString
import app.ui.content.ResourceString as ResourceText
import kotlinx.coroutines.flow.update

suspend fun Main2ViewModel.updateLocale() {
    val manager = dataManager as app.calendar.CalendarDataManager
    val locale = LocaleHelper.findBestLocale(
        LanguageTagList.create(
            manager.getLocale()
        )
    )
    AdsLogger.log(
        "dataManager.getLocale(): ${manager.getLocale().toLanguageTag()} AppLocale: ${locale?.toLanguageTag()}"
    )

    val appContext = manager.context
    val supportedLocale = LocaleHelper.findBestLocale(
        LanguageTagList.create(
            manager.getLocale()
        )
    )
    // When findBestLocale returns null, the label is built from the stored locale itself.
    val label = LocaleHelper.getLanguageDisplayName(appContext, LocaleHelper.toLanguageCode(
        if (supportedLocale != null) supportedLocale else manager.getLocale()
    ))
    languageLabel.update { label }

    // Region label is the stored region's name.
    regionLabel.update { DynamicString(manager.getRegion().name) }

    refreshSettings()

    // The !! throws NullPointerException if the manager has no label event, so nothing after this
    // line runs.
    val event = (manager as CalendarDataManager).getCalendarDataLabelEvent()!!
    lastCheckDateTime = event.lastCheckDataDateTime
    availableVersion = event.availableCalendarDataVersion
    currentVersion = event.currentCalendarDataVersion
    // An empty current version is shown using a string resource instead.
    if (TextUtils.isEmpty(currentVersion)) {
        currentVersion = getString(2131951805)
    }

    // An empty current version is compared against that same resource string. Otherwise, available
    // "3" with current "3" gives false, and available "4" gives true.
    val hasUpdate = if (TextUtils.isEmpty(event.currentCalendarDataVersion)) {
        !LocaleHelper.isSameVersion(event.availableCalendarDataVersion, getString(2131951805))
    } else if (LocaleHelper.isSameVersion(event.availableCalendarDataVersion, event.currentCalendarDataVersion)) {
        false
    } else {
        true
    }
    // The flag picks which of two resource texts is shown, and both travel together in the pair.
    val statusLabel = if (hasUpdate) ResourceText(2131951799) else ResourceText(2131951801)
    dataStatus.update { Pair(statusLabel, hasUpdate) }
}
