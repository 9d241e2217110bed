package app.calendar.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import com.velrobex.calendar2u.data.model.NcCalendarAccount
import java.io.IOException
import java.util.HashMap
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

// The steps that CalendarDataSource's flows and start-up jobs run.

/** A failed read of the preferences store gives empty preferences (kind 3, for each of its flows). */
class FlowWrapper(private val kind: Int, private val flow: Int, continuation: Continuation<*>?) :
    suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        // Only an IOException becomes empty preferences, and the flow goes on with defaults. Any
        // other error still ends it.
        if (error is IOException) collector.emit(emptyPreferences()) else throw error
    }
}

/** The colours the user gave calendars, read back from the JSON that serializeAccountColorMap wrote. */
class AccountCollector(private val dataSource: CalendarDataSource, continuation: Continuation<*>?) :
    suspend (Preferences) -> HashMap<Long, Int> {
    /**
     * With no stored JSON the map is empty, so every calendar gets colour 0 below.
     */
    override suspend fun invoke(preferences: Preferences): HashMap<Long, Int> =
        preferences[CalendarRepository.ACCOUNT_COLOR_MAP]
            ?.let { dataSource.gson.fromJson<HashMap<Long, Int>>(it, dataSource.accountColorMapType) } ?: HashMap()
}

/** The device's calendars, each with the colour the user gave it and whether the user turned it off. */
class SimpleAccountCollector(private val dataSource: CalendarDataSource, continuation: Continuation<*>?) :
    suspend (Preferences) -> List<NcCalendarAccount> {
    override suspend fun invoke(preferences: Preferences): List<NcCalendarAccount> {
        // The colours and the disabled set come from the same preferences snapshot.
        val colors = AccountCollector(dataSource, null)(preferences)
        return CalendarDataSource.loadCalendarAccounts(dataSource, dataSource.context)
            .onEach {
                // A calendar with no stored colour gets 0.
                it.customColor = colors[it.id] ?: 0
                // Turned-off calendars are stored by id as text, so the id is compared as a
                // string. With no stored set, every calendar is on.
                it.enabled = it.id.toString() !in preferences[CalendarRepository.DISABLED_ACCOUNTS].orEmpty()
            }
    }
}

/** Writes the colour map's JSON into the preferences. */
class ColorMapSerializerCollector(private val dataSource: CalendarDataSource, private val json: String, continuation: Continuation<*>?) :
    suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // This replaces the whole stored colour map.
        preferences[CalendarRepository.ACCOUNT_COLOR_MAP] = json
    }
}

/** At start: the event list is due, so the first sync runs. */
class CalendarDataSourceInitAccounts(private val dataSource: CalendarDataSource, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (dataSource.preferencesStore as androidx.datastore.core.DataStore<Preferences>).edit {
            // Each start stores the current time as the last query time, a new value for whatever
            // follows that key.
            it[CalendarRepository.LAST_EVENT_LIST_QUERY_TIMESTAMP] = System.currentTimeMillis()
        }
    }
}

/** Follows the event-list queries: each one is a sync, marked while it runs and timed when done. */
class CalendarDataSourceInitSync(private val dataSource: CalendarDataSource, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * This job lasts as long as debouncedAccounts keeps emitting.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (dataSource.debouncedAccounts as kotlinx.coroutines.flow.Flow<Long>).collect { timestamp ->
            dataSource.isSyncingState.value = true
            // The syncing flag is true only while the timestamp is recorded.
            dataSource.lastSyncTimeState.value = timestamp
            dataSource.isSyncingState.value = false
        }
    }
}

/** The calendars turned on and the time of the event-list query that [CalendarDataSource.events] pairs. */
class AccountEventsPairing(continuation: Continuation<*>?) : suspend (List<NcCalendarAccount>, Long) -> Pair<List<NcCalendarAccount>, Long> {
    /**
     * Turned-off calendars are dropped here. The timestamp passes through unchanged, so a new
     * query time pairs again even with the same calendars.
     */
    override suspend fun invoke(accounts: List<NcCalendarAccount>, timestamp: Long) = Pair(accounts.filter { it.enabled }, timestamp)
}
