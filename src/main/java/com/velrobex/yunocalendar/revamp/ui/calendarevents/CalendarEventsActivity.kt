package com.velrobex.yunocalendar.revamp.ui.calendarevents

import accounts.CalendarAccountsFragment
import accounts.CalendarAccountsViewModel
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import app.adapter.MultiTypeAdapter
import app.calendar.CalendarDataManager
import com.velrobex.yunocalendar.MyApplication
import com.velrobex.yunocalendar.R
import eventnav.EventsNavigator
import java.text.DateFormat
import java.util.Date

/**
 * The device's calendars (turned on or off, recoloured: CalendarAccountsFragment) and their coming
 * events; a tap opens the event in the calendar app, refresh reads them again.
 */
class CalendarEventsActivity : FragmentActivity(), EventsNavigator {
    private lateinit var viewModel: CalendarEventsViewModel

    fun getViewModel(): CalendarEventsViewModel = viewModel

    val accountsFragment = CalendarAccountsFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dataManager = (application as MyApplication).generatedComponent().calendarDataManagerProvider.get() as CalendarDataManager
        val accountsViewModel = CalendarAccountsViewModel(dataManager.dataSource)
        accountsFragment.viewModel = accountsViewModel
        accountsViewModel.navigator = accountsFragment
        accountsFragment.onAttach(this)
        viewModel = CalendarEventsViewModel(dataManager.dataSource, accountsViewModel.accounts)
        viewModel.navigator = this
        // A calendar turned on or off changes the events shown.
        accountsViewModel.accounts.observeForever { viewModel.refresh() }
        accountsViewModel.load()
        val listener = MultiTypeAdapter(this, 0)
        setContent {
            val events by viewModel.events.collectAsState()
            Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
                Text(stringResource(R.string.calendar_events_title))
                accountsFragment.Content()
                TextButton({ listener.onRefresh() }) { Text(stringResource(R.string.calendar_events_refresh)) }
                if (events.isEmpty()) Text(stringResource(R.string.calendar_events_none))
                events.forEachIndexed { position, event ->
                    Text(
                        event.getTitle() + " · " + DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(event.getStartDate())),
                        Modifier.fillMaxWidth().clickable { listener.onEventClicked(event, position) }.padding(vertical = 8.dp),
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Back from the calendar app: the opened event may have changed.
        if (viewModel.openedEvent) {
            viewModel.openedEvent = false
            viewModel.refresh()
        }
    }

    override fun onDestroy() {
        accountsFragment.onDetach()
        super.onDestroy()
    }
}
