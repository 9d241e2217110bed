package accounts

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calendar.settings.CalendarDataSource
import app.calendar.settings.CalendarRepository
import com.velrobex.calendar2u.data.model.NcCalendarAccount
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The device's calendars ([accounts]) with the colour the user gave each and whether its events
 * are shown; a change that the list publishes is kept in the calendar data source's preferences.
 */
class CalendarAccountsViewModel(private val dataSource: CalendarDataSource) : ViewModel() {
    /** The screen that shows the list, null while none is attached. */
    @JvmField var navigator: CalendarAccountsFragment? = null

    @JvmField val accounts = MutableLiveData<MutableList<NcCalendarAccount>>()

    /** The colours and the turned-off calendars as last kept. */
    private var saved: Pair<Map<Long, Int>, Set<String>>? = null

    init {
        // Every list that is set, the one from load included, passes through save.
        accounts.observeForever { save(it) }
    }

    fun load() {
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            // Copies, so that a change here is not one to the data source's last list.
            accounts.setValue((dataSource.simpleAccounts.first() as List<NcCalendarAccount>).map { it.copy() }.toMutableList())
        }
    }

    private fun save(list: List<NcCalendarAccount>) {
        // Only calendars with a custom colour are stored, since 0 means none.
        val colors = list.filter { it.customColor != 0 }.associate { it.id to it.customColor }
        // Ids are stored as strings in the disabled set.
        val disabled = list.filterNot { it.enabled }.map { it.id.toString() }.toSet()
        // Pair equality compares the map and the set by content, so an unchanged list writes
        // nothing.
        if (saved == colors to disabled) return
        saved = colors to disabled
        viewModelScope.launch {
            dataSource.serializeAccountColorMap(HashMap(colors))
            @Suppress("UNCHECKED_CAST")
            (dataSource.preferencesStore as DataStore<Preferences>).edit { it[CalendarRepository.DISABLED_ACCOUNTS] = disabled }
        }
    }
}
