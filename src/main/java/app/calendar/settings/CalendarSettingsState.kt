/*
 * A snapshot of the calendar display settings, read from the controller's store, together with the
 * raw Preferences it came from. Each field pairs with one of the top-level keys below.
 * toAccountSettings copies the month-grid subset into AccountSettings and leaves out the festival
 * filters and the view-visibility flags. A value saved under one of these keys must have the key's
 * own type (Int, Boolean or String), because SettingsUseCase.save casts the key unchecked and so
 * does not reject a mismatched value.
 */
package app.calendar.settings

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings

/** The calendar display settings as [CalendarSettingsController] reads them from its store. */
data class CalendarSettingsState(
    val rawData: Preferences,
    val calendarStyle: Int,
    val calendarDayOfWeekBgTheme: Int,
    val calendarDayOfWeekRedTint: Int,
    val isChineseDateLabelEnabled: Boolean,
    val isHijriDateLabelEnabled: Boolean,
    val isHindiDateLabelEnabled: Boolean,
    val isTamilDateLabelEnabled: Boolean,
    val isJawaDateLabelEnabled: Boolean,
    val isKoreanDateLabelEnabled: Boolean,
    val isBirthdayIconEnabled: Boolean,
    val isPersonalEventIconEnabled: Boolean,
    val isNoteIconEnabled: Boolean,
    val isCalendarFestImageEnabled: Boolean,
    val isCalHorseRaceIconEnabled: Boolean,
    val isCalMoonPhaseIconEnabled: Boolean,
    val isCalSchHolHighlightEnabled: Boolean,
    val calendarFilterFestivalRegion: String,
    val calendarFilterFestivalCulture: String,
    val calendarFirstDayOfWeek: Int,
    val isHomeExhibitionViewVisible: Boolean,
    val isBirthdayViewVisible: Boolean,
    val isFestivalsViewVisible: Boolean,
    val isPersonalEventsViewVisible: Boolean,
    val isNotesViewVisible: Boolean,
    val isTongShengButtonsEnabled: Boolean,
    val isQuickAccessViewEnabled: Boolean,
) {
    /** The settings that the month grid reads and the account uploads. */
    fun toAccountSettings() = AccountSettings(
        calendarStyle = calendarStyle,
        calendarDayOfWeekRedTint = calendarDayOfWeekRedTint > 0,
        calendarDayOfWeekBgTheme = calendarDayOfWeekBgTheme,
        enableCalendarChineseDateLabel = isChineseDateLabelEnabled,
        enableKoreanDateLabel = isKoreanDateLabelEnabled,
        enableCalendarHijriDateLabel = isHijriDateLabelEnabled,
        enableCalendarJawaDateLabel = isJawaDateLabelEnabled,
        enableHindiDateLabel = isHindiDateLabelEnabled,
        enableTamilDateLabel = isTamilDateLabelEnabled,
        enableCalendarHorseRaceIcon = isCalHorseRaceIconEnabled,
        enableCalendarFestivalImage = isCalendarFestImageEnabled,
        enableCalendarSchoolHolidayHighlight = isCalSchHolHighlightEnabled,
        calendarFirstDayOfWeek = calendarFirstDayOfWeek,
        enableNoteIcon = isNoteIconEnabled,
        enableBirthdayIcon = isBirthdayIconEnabled,
        enablePersonalEventIcon = isPersonalEventIconEnabled,
        enableCalendarMoonPhaseIcon = isCalMoonPhaseIconEnabled,
    )
}

// The keys of the settings in the controller's store, named as they are synced.
val CALENDAR_STYLE_KEY = intPreferencesKey("calendarStyle")
/**
 * The stored name capitalises "BG" while the state field is calendarDayOfWeekBgTheme, so a search
 * by one spelling misses the other.
 */
val CALENDAR_DAY_OF_WEEK_BG_THEME_KEY = intPreferencesKey("calendarDayOfWeekBGTheme")
/**
 * Kept as an Int, but toAccountSettings only asks whether it is above 0: a stored 1 or 2 both
 * become true, and 0 or any negative becomes false.
 */
val CALENDAR_DAY_OF_WEEK_RED_TINT_KEY = intPreferencesKey("calendarDayOfWeekRedTint")
/**
 * The six date-label keys from here to the Korean one feed the is…DateLabelEnabled fields. Values
 * are found by these strings, so renaming one leaves the value saved under the old name unread.
 */
val ENABLE_CHINESE_DATE_LABEL_KEY = booleanPreferencesKey("enableChineseDateLabel")
val ENABLE_HIJRI_DATE_LABEL_KEY = booleanPreferencesKey("enableHijriDateLabel")
val ENABLE_HINDI_DATE_LABEL_KEY = booleanPreferencesKey("enableHindiDateLabel")
val ENABLE_TAMIL_DATE_LABEL_KEY = booleanPreferencesKey("enableTamilDateLabel")
val ENABLE_JAWA_DATE_LABEL_KEY = booleanPreferencesKey("enableJawaDateLabel")
val ENABLE_KOREAN_DATE_LABEL_KEY = booleanPreferencesKey("enableKoreanDateLabel")
val ENABLE_BIRTHDAY_ICON_KEY = booleanPreferencesKey("enableBirthdayIcon")
val ENABLE_PERSONAL_EVENT_ICON_KEY = booleanPreferencesKey("enablePersonalEventIcon")
val ENABLE_NOTE_ICON_KEY = booleanPreferencesKey("enableNoteIcon")
val ENABLE_CAL_FEST_IMAGE_KEY = booleanPreferencesKey("enableCalendarFestImage")
val ENABLE_CAL_HORSE_RACE_ICON_KEY = booleanPreferencesKey("enableCalHorseRaceIcon")
val ENABLE_CAL_MOON_PHASE_ICON_KEY = booleanPreferencesKey("enableCalMoonPhaseIcon")
val ENABLE_CAL_SCH_HOL_HIGHLIGHT_KEY = booleanPreferencesKey("enableCalSchHolHighlight")
/**
 * The festival region and culture filters are strings and are left out of toAccountSettings, so
 * the account does not get them from there.
 */
val CALENDAR_FILTER_FESTIVAL_REGION_KEY = stringPreferencesKey("calendarFilterFestivalRegion")
val CALENDAR_FILTER_FESTIVAL_CULTURE_KEY = stringPreferencesKey("calendarFilterFestivalCulture")
/**
 * Passed to AccountSettings as the same Int, with no range check here.
 */
val CALENDAR_FIRST_DAY_OF_WEEK_KEY = intPreferencesKey("calendarFirstDayOfWeek")
/**
 * This key and the other show…View and button keys below it live only in the state object;
 * toAccountSettings does not carry them.
 */
val SHOW_HOME_EXHIBITION_VIEW_KEY = booleanPreferencesKey("showHomeExhibitionView")
val SHOW_BIRTHDAY_VIEW_KEY = booleanPreferencesKey("showBirthdayView")
val SHOW_FESTIVALS_VIEW_KEY = booleanPreferencesKey("showFestivalsView")
val SHOW_PERSONAL_EVENTS_VIEW_KEY = booleanPreferencesKey("showPersonalEventsView")
val SHOW_NOTES_VIEW_KEY = booleanPreferencesKey("showNotesView")
val SHOW_TONG_SHENG_BUTTONS_KEY = booleanPreferencesKey("showTongShengButtons")
val SHOW_QUICK_ACCESS_VIEW_KEY = booleanPreferencesKey("showQuickAccessView")
