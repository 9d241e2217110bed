package com.velrobex.yunocalendar.revamp.ui.calendarevents

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.calendar.settings.AccountEventsFetchBlock
import app.calendar.settings.CalendarDataSource
import binding.BindingHost
import com.velrobex.calendar2u.data.model.NcCalendarAccount
import com.velrobex.calendardatamodel.model.event.NcCalendarEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The coming events of the device calendars that are shown ([accounts] turned on), soonest first. */
class CalendarEventsViewModel(
    private val dataSource: CalendarDataSource,
    private val accounts: MutableLiveData<MutableList<NcCalendarAccount>>,
) : BindingHost() {
    @JvmField val events = MutableStateFlow<List<NcCalendarEvent>>(emptyList())

    /** Whether an event was opened in the calendar app (its list is read again on return). */
    @JvmField var openedEvent = false

    fun refresh() {
        val shown = accounts.getValue().orEmpty().filter { it.enabled }
        viewModelScope.launch {
            val now = System.currentTimeMillis()
            @Suppress("UNCHECKED_CAST")
            val all = withContext(Dispatchers.IO) { AccountEventsFetchBlock(dataSource, dataSource, shown, null).invoke(this) } as List<NcCalendarEvent>
            events.value = all.filter { it.getEndDate() >= now }.sortedBy { it.getStartDate() }
        }
    }
}
