package app.calendar.settings

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * The device's calendars and their events (CalendarContract), as [CalendarDataSource] reads them,
 * with the settings it keeps in its preferences store.
 */
interface CalendarRepository {
    companion object {
        /** When the event list was last asked for; a change starts a sync. */
        @JvmField val LAST_EVENT_LIST_QUERY_TIMESTAMP = longPreferencesKey("LAST_CALENDAR_EVENT_LIST_QUERY_TIMESTAMP")

        /** The colours the user gave calendars, as JSON (calendar id to colour). */
        @JvmField val ACCOUNT_COLOR_MAP = stringPreferencesKey("USER_DEFINED_CALENDAR_ACCOUNT_COLOR_MAP")

        /** The ids of the calendars whose events the user turned off. */
        @JvmField val DISABLED_ACCOUNTS = stringSetPreferencesKey("DISABLED_CALENDAR_ACCOUNT_IDS")

        /** The time of the last event-list query in each version of the preferences, 0 before any. */
        @JvmStatic
        fun lastEventListQueryTimestamp(preferences: Flow<Preferences>): Flow<Long> =
            preferences.map { it[LAST_EVENT_LIST_QUERY_TIMESTAMP] ?: 0L }

        /** The preferences, with [handler] taking over when reading them fails. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun catching(preferences: Flow<Preferences>, handler: suspend FlowCollector<Any?>.(Throwable) -> Unit): Flow<Preferences> =
            (preferences as Flow<Any?>).catch(handler) as Flow<Preferences>
    }
}
