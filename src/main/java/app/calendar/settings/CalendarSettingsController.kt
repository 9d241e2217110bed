/*
 * Exposes the account's calendar settings, stored in a Preferences DataStore, as a stream of
 * CalendarSettingsState, and writes single settings back. Reading goes through settingsFlow, which
 * turns each Preferences snapshot into a state object and fills any absent key with a fixed
 * default. wrapSettingsFlow and sharedSettingsState are views built on top of it. Each setter
 * first commits one key to the DataStore, then passes the same value as a string under a
 * camel-case name to put on the CalendarDataManager companion, which is imported as SettingsSync.
 * If the edit fails, put never runs, so SettingsSync only receives values the DataStore accepted.
 */
package app.calendar.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import app.calendar.CalendarDataManager.Companion as SettingsSync
import java.io.IOException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest

/**
 * Keeps no mutable state of its own. The DataStore is the only source for settingsFlow, and
 * context is used only as the first argument to each SettingsSync.put call.
 */
class CalendarSettingsController(
    val context: Context,
    val accountSettingsPreferencesDataStore: DataStore<Preferences>,
) {
    /**
     * This is a cold flow, so each collector starts its own collection of the DataStore data.
     * catch handles only IOException thrown upstream of it. Once the empty snapshot is emitted,
     * that collection ends, so the collector gets one all-default state and sees no later edits.
     * Other exceptions, and anything thrown in map below, reach the collector. For an empty store
     * the defaults are style 1, theme 5, red tint 50, first day 1 and both festival filters "All".
     * The only true values are the birthday icon and six of the seven SHOW_ flags.
     * distinctUntilChanged drops a state equal, by CalendarSettingsState equality, to the previous
     * one.
     */
    val settingsFlow: Flow<CalendarSettingsState?> = accountSettingsPreferencesDataStore.data
        .catch { exception ->
            // Read failures fall back to empty preferences.
            if (exception is IOException) emit(emptyPreferences()) else throw exception
        }
        .map { preferences ->
            CalendarSettingsState(
                rawData = preferences,
                calendarStyle = preferences.get(CALENDAR_STYLE_KEY) ?: 1,
                calendarDayOfWeekBgTheme = preferences.get(CALENDAR_DAY_OF_WEEK_BG_THEME_KEY) ?: 5,
                calendarDayOfWeekRedTint = preferences.get(CALENDAR_DAY_OF_WEEK_RED_TINT_KEY) ?: 50,
                isChineseDateLabelEnabled = preferences.get(ENABLE_CHINESE_DATE_LABEL_KEY) ?: false,
                isHijriDateLabelEnabled = preferences.get(ENABLE_HIJRI_DATE_LABEL_KEY) ?: false,
                isHindiDateLabelEnabled = preferences.get(ENABLE_HINDI_DATE_LABEL_KEY) ?: false,
                isTamilDateLabelEnabled = preferences.get(ENABLE_TAMIL_DATE_LABEL_KEY) ?: false,
                isJawaDateLabelEnabled = preferences.get(ENABLE_JAWA_DATE_LABEL_KEY) ?: false,
                isKoreanDateLabelEnabled = preferences.get(ENABLE_KOREAN_DATE_LABEL_KEY) ?: false,
                isBirthdayIconEnabled = preferences.get(ENABLE_BIRTHDAY_ICON_KEY) ?: true,
                isPersonalEventIconEnabled = preferences.get(ENABLE_PERSONAL_EVENT_ICON_KEY) ?: false,
                isNoteIconEnabled = preferences.get(ENABLE_NOTE_ICON_KEY) ?: false,
                isCalendarFestImageEnabled = preferences.get(ENABLE_CAL_FEST_IMAGE_KEY) ?: false,
                isCalHorseRaceIconEnabled = preferences.get(ENABLE_CAL_HORSE_RACE_ICON_KEY) ?: false,
                isCalMoonPhaseIconEnabled = preferences.get(ENABLE_CAL_MOON_PHASE_ICON_KEY) ?: false,
                isCalSchHolHighlightEnabled = preferences.get(ENABLE_CAL_SCH_HOL_HIGHLIGHT_KEY)
                    ?: false,
                calendarFilterFestivalRegion = preferences.get(CALENDAR_FILTER_FESTIVAL_REGION_KEY)
                    ?: "All",
                calendarFilterFestivalCulture = preferences.get(CALENDAR_FILTER_FESTIVAL_CULTURE_KEY)
                    ?: "All",
                calendarFirstDayOfWeek = preferences.get(CALENDAR_FIRST_DAY_OF_WEEK_KEY) ?: 1,
                isHomeExhibitionViewVisible = preferences.get(SHOW_HOME_EXHIBITION_VIEW_KEY) ?: true,
                isBirthdayViewVisible = preferences.get(SHOW_BIRTHDAY_VIEW_KEY) ?: true,
                isFestivalsViewVisible = preferences.get(SHOW_FESTIVALS_VIEW_KEY) ?: true,
                isPersonalEventsViewVisible = preferences.get(SHOW_PERSONAL_EVENTS_VIEW_KEY) ?: true,
                isNotesViewVisible = preferences.get(SHOW_NOTES_VIEW_KEY) ?: true,
                isTongShengButtonsEnabled = preferences.get(SHOW_TONG_SHENG_BUTTONS_KEY) ?: true,
                isQuickAccessViewEnabled = preferences.get(SHOW_QUICK_ACCESS_VIEW_KEY) ?: false,
            )
        }.distinctUntilChanged()

    /**
     * edit suspends until the new value is committed, and put runs only after that. If edit
     * throws, the exception propagates to the caller and the sync call is skipped.
     */
    suspend fun setBirthdayIconEnabled(isEnabled: Boolean) {
        // edit runs the block as an atomic read-modify-write on a mutable copy. Concurrent setters
        // writing other keys therefore do not overwrite each other's values.
        accountSettingsPreferencesDataStore.edit { preferences ->
            preferences[ENABLE_BIRTHDAY_ICON_KEY] = isEnabled
        }
        // The sync name "enableBirthdayIcon" is a literal separate from ENABLE_BIRTHDAY_ICON_KEY,
        // so renaming one leaves the other unchanged. Booleans are sent as "true" or "false".
        SettingsSync.put(
            context,
            "enableBirthdayIcon",
            isEnabled.toString()
        )
    }

    suspend fun setCalFestImageEnabled(isEnabled: Boolean) {
        accountSettingsPreferencesDataStore.edit { preferences ->
            preferences[ENABLE_CAL_FEST_IMAGE_KEY] = isEnabled
        }
        SettingsSync.put(
            context,
            "enableCalendarFestImage",
            isEnabled.toString()
        )
    }

    /**
     * This follows the same order as every other setter: store the key, then call put with the
     * value's string form.
     */
    suspend fun setCalHorseRaceIconEnabled(isEnabled: Boolean) {
        accountSettingsPreferencesDataStore.edit { preferences ->
            preferences[ENABLE_CAL_HORSE_RACE_ICON_KEY] = isEnabled
        }
        SettingsSync.put(
            context,
            "enableCalHorseRaceIcon",
            isEnabled.toString()
        )
    }

    suspend fun setCalMoonPhaseIconEnabled(isEnabled: Boolean) {
        accountSettingsPreferencesDataStore.edit { preferences ->
            preferences[ENABLE_CAL_MOON_PHASE_ICON_KEY] = isEnabled
        }
        SettingsSync.put(
            context,
            "enableCalMoonPhaseIcon",
            isEnabled.toString()
        )
    }

    suspend fun setCalSchHolHighlightEnabled(isEnabled: Boolean) {
        accountSettingsPreferencesDataStore.edit { preferences ->
            preferences[ENABLE_CAL_SCH_HOL_HIGHLIGHT_KEY] = isEnabled
        }
        SettingsSync.put(
            context,
            "enableCalSchHolHighlight",
            isEnabled.toString()
        )
    }

    /**
     * There is no range check, so any Int is stored and read back unchanged. Only a missing key
     * falls back to 5.
     */
    suspend fun setCalendarDayOfWeekBgTheme(themeIndex: Int) {
        accountSettingsPreferencesDataStore.edit { preferences ->
            preferences[CALENDAR_DAY_OF_WEEK_BG_THEME_KEY] = themeIndex
        }
        // The sync name is spelled "calendarDayOfWeekBGTheme" with capital BG. An index of 3 is
        // sent as "3".
        SettingsSync.put(
            context,
            "calendarDayOfWeekBGTheme",
            themeIndex.toString()
        )
    }

    /**
     * percentage is stored as given, so 150 or -1 would be read back unchanged. Only a missing key
     * reads as 50.
     */
    suspend fun setCalendarDayOfWeekRedTint(percentage: Int) {
        accountSettingsPreferencesDataStore.edit { preferences ->
            preferences[CALENDAR_DAY_OF_WEEK_RED_TINT_KEY] = percentage
        }
        SettingsSync.put(
            context,
            "calendarDayOfWeekRedTint",
            percentage.toString()
        )
    }

    /**
     * Strings are stored and sent without conversion. The "All" default applies only when the key
     * is absent, so any stored string, including an empty one, is returned as is.
     */
    suspend fun setCalendarFilterFestivalCulture(culture: String) {
        accountSettingsPreferencesDataStore.edit { preferences ->
            preferences[CALENDAR_FILTER_FESTIVAL_CULTURE_KEY] = culture
        }
        SettingsSync.put(
            context,
            "calendarFilterFestivalCulture",
            culture
        )
    }

    /**
     * The region and culture filters are separate keys, and writing one leaves the other at its
     * stored or default value.
     */
    suspend fun setCalendarFilterFestivalRegion(region: String) {
        accountSettingsPreferencesDataStore.edit { preferences ->
            preferences[CALENDAR_FILTER_FESTIVAL_REGION_KEY] = region
        }
        SettingsSync.put(
            context,
            "calendarFilterFestivalRegion",
            region
        )
    }

    /**
     * The default for a missing key is 1. Writing 1 explicitly makes the key present, but
     * calendarFirstDayOfWeek stays the same.
     */
    suspend fun setCalendarFirstDayOfWeek(day: Int) {
        accountSettingsPreferencesDataStore.edit { preferences ->
            preferences[CALENDAR_FIRST_DAY_OF_WEEK_KEY] = day
        }
        SettingsSync.put(
            context,
            "calendarFirstDayOfWeek",
            day.toString()
        )
    }

    /**
     * The default for a missing key is 1. For example, style 2 is stored as the Int 2 and sent as
     * "2".
     */
    suspend fun setCalendarStyle(style: Int) {
        accountSettingsPreferencesDataStore.edit { preferences ->
            preferences[CALENDAR_STYLE_KEY] = style
        }
        SettingsSync.put(
            context,
            "calendarStyle",
            style.toString()
        )
    }

    suspend fun setNoteIconEnabled(isEnabled: Boolean) {
        accountSettingsPreferencesDataStore.edit { preferences ->
            preferences[ENABLE_NOTE_ICON_KEY] = isEnabled
        }
        SettingsSync.put(
            context,
            "enableNoteIcon",
            isEnabled.toString()
        )
    }

    suspend fun setPersonalEventIconEnabled(isEnabled: Boolean) {
        accountSettingsPreferencesDataStore.edit { preferences ->
            preferences[ENABLE_PERSONAL_EVENT_ICON_KEY] = isEnabled
        }
        SettingsSync.put(
            context,
            "enablePersonalEventIcon",
            isEnabled.toString()
        )
    }

    /**
     * Each of the six date label setters owns one key, and enabling one does not clear the others.
     * Several label flags can therefore be true in the same state.
     */
    suspend fun setChineseDateLabelEnabled(isEnabled: Boolean) {
        accountSettingsPreferencesDataStore.edit { preferences ->
            preferences[ENABLE_CHINESE_DATE_LABEL_KEY] = isEnabled
        }
        SettingsSync.put(
            context,
            "enableChineseDateLabel",
            isEnabled.toString()
        )
    }

    suspend fun setHijriDateLabelEnabled(isEnabled: Boolean) {
        accountSettingsPreferencesDataStore.edit { preferences ->
            preferences[ENABLE_HIJRI_DATE_LABEL_KEY] = isEnabled
        }
        SettingsSync.put(
            context,
            "enableHijriDateLabel",
            isEnabled.toString()
        )
    }

    suspend fun setHindiDateLabelEnabled(isEnabled: Boolean) {
        accountSettingsPreferencesDataStore.edit { preferences ->
            preferences[ENABLE_HINDI_DATE_LABEL_KEY] = isEnabled
        }
        SettingsSync.put(
            context,
            "enableHindiDateLabel",
            isEnabled.toString()
        )
    }

    suspend fun setTamilDateLabelEnabled(isEnabled: Boolean) {
        accountSettingsPreferencesDataStore.edit { preferences ->
            preferences[ENABLE_TAMIL_DATE_LABEL_KEY] = isEnabled
        }
        SettingsSync.put(
            context,
            "enableTamilDateLabel",
            isEnabled.toString()
        )
    }

    suspend fun setJawaDateLabelEnabled(isEnabled: Boolean) {
        accountSettingsPreferencesDataStore.edit { preferences ->
            preferences[ENABLE_JAWA_DATE_LABEL_KEY] = isEnabled
        }
        SettingsSync.put(
            context,
            "enableJawaDateLabel",
            isEnabled.toString()
        )
    }

    suspend fun setKoreanDateLabelEnabled(isEnabled: Boolean) {
        accountSettingsPreferencesDataStore.edit { preferences ->
            preferences[ENABLE_KOREAN_DATE_LABEL_KEY] = isEnabled
        }
        SettingsSync.put(
            context,
            "enableKoreanDateLabel",
            isEnabled.toString()
        )
    }

    /**
     * Unlike the other SHOW_ keys, this one reads back as false when absent. A fresh store
     * therefore yields isQuickAccessViewEnabled false.
     */
    suspend fun setQuickAccessViewEnabled(isEnabled: Boolean) {
        accountSettingsPreferencesDataStore.edit { preferences ->
            preferences[SHOW_QUICK_ACCESS_VIEW_KEY] = isEnabled
        }
        SettingsSync.put(
            context,
            "showQuickAccessView",
            isEnabled.toString()
        )
    }

    /**
     * The Tong Sheng key is read back as true when absent. Calling this with false is what turns
     * isTongShengButtonsEnabled off.
     */
    suspend fun setTongShengButtonsEnabled(isEnabled: Boolean) {
        accountSettingsPreferencesDataStore.edit { preferences ->
            preferences[SHOW_TONG_SHENG_BUTTONS_KEY] = isEnabled
        }
        SettingsSync.put(
            context,
            "showTongShengButtons",
            isEnabled.toString()
        )
    }

    /**
     * The show* setters take isVisible and feed the is*ViewVisible fields. Each of those fields
     * defaults to true until the setter has written the key.
     */
    suspend fun showBirthdayView(isVisible: Boolean) {
        accountSettingsPreferencesDataStore.edit { preferences ->
            preferences[SHOW_BIRTHDAY_VIEW_KEY] = isVisible
        }
        SettingsSync.put(
            context,
            "showBirthdayView",
            isVisible.toString()
        )
    }

    suspend fun showFestivalsView(isVisible: Boolean) {
        accountSettingsPreferencesDataStore.edit { preferences ->
            preferences[SHOW_FESTIVALS_VIEW_KEY] = isVisible
        }
        SettingsSync.put(
            context,
            "showFestivalsView",
            isVisible.toString()
        )
    }

    /**
     * The sync name matches the method name, "showHomeExhibitionView", rather than the state field
     * isHomeExhibitionViewVisible.
     */
    suspend fun showHomeExhibitionView(isVisible: Boolean) {
        accountSettingsPreferencesDataStore.edit { preferences ->
            preferences[SHOW_HOME_EXHIBITION_VIEW_KEY] = isVisible
        }
        SettingsSync.put(
            context,
            "showHomeExhibitionView",
            isVisible.toString()
        )
    }

    suspend fun showNotesView(isVisible: Boolean) {
        accountSettingsPreferencesDataStore.edit { preferences ->
            preferences[SHOW_NOTES_VIEW_KEY] = isVisible
        }
        SettingsSync.put(
            context,
            "showNotesView",
            isVisible.toString()
        )
    }

    suspend fun showPersonalEventsView(isVisible: Boolean) {
        accountSettingsPreferencesDataStore.edit { preferences ->
            preferences[SHOW_PERSONAL_EVENTS_VIEW_KEY] = isVisible
        }
        SettingsSync.put(
            context,
            "showPersonalEventsView",
            isVisible.toString()
        )
    }

    /**
     * Each read of this getter builds a new flow over settingsFlow. filter removes nulls before
     * map runs, so the !! cannot throw, and collectors get a non-null element type.
     */
    val wrapSettingsFlow: Flow<CalendarSettingsState>
        get() = settingsFlow
            .filter { it != null }
            .map { it!! }

    /**
     * Each read of this getter builds a new flow. mapLatest runs the identity block per value and
     * cancels the previous block when a newer state arrives. The block returns at once and leaves
     * values unchanged. OptIn is needed because mapLatest is marked with
     * ExperimentalCoroutinesApi.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val sharedSettingsState: Flow<CalendarSettingsState?>
        get() = settingsFlow.mapLatest { state -> state }

}
