package com.velrobex.yunocalendar.revamp.ui.airportsearch

import N1.f_2
import airportlist.AirportAdapter
import airportlist.AirportListListener
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.calendar.CalendarDataManager
import app.recyclerview.animation.AdapterDelegate
import com.velrobex.yunocalendar.MyApplication
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.revamp.data.remote.model.Airport
import com.velrobex.yunocalendar.revamp.data.remote.model.CometariAirport
import com.velrobex.yunocalendar.revamp.ui.base.YunoCalendarIapBaseComposeActivity
import searchnav.SearchNavigator

/**
 * The airport search: a query searches the server's airports (N1.f_2's onSearchSubmit), a tapped
 * airport goes back to the screen that opened the search as JSON under "airport" (AdapterDelegate's
 * onAirportSelected); when nothing was found, Retry searches again.
 */
class AirportSearchActivity : YunoCalendarIapBaseComposeActivity(), SearchNavigator, AirportListListener {
    private lateinit var model: AirportSearchViewModel

    /**
     * model is set in onCreate; calling this earlier throws.
     */
    override fun getViewModel(): AirportSearchViewModel = model

    /** The list whose rows' taps come back to this screen. */
    val adapter = AirportAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dataManager = (application as MyApplication).generatedComponent().calendarDataManagerProvider.get() as CalendarDataManager
        // The factory ties the model to this activity's store, so the same model and its airports
        // survive a rotation.
        model = ViewModelProvider.create(this, viewModelFactory { initializer { AirportSearchViewModel(dataManager) } })[AirportSearchViewModel::class]
        // Set on each onCreate, so a recreated screen replaces the old one as navigator.
        model.navigator = this
        setContent {
            var query by remember { mutableStateOf("") }
            Column(Modifier.padding(16.dp)) {
                TextField(query, { query = it }, placeholder = { Text(getString(R.string.airport_search_hint)) }, singleLine = true)
                // Submits the text as typed now; the model keeps it as lastQuery.
                Button({ f_2(this@AirportSearchActivity, KIND).onSearchSubmit(query) }) { Text(getString(R.string.airport_search)) }
                if (model.isLoading) Text("…")
                if (model.showMessage.get() == true) Text(model.message.get().orEmpty())
                if (model.isEmpty) {
                    Text(getString(R.string.airport_none))
                    // Goes through the adapter and ends in onListAction, which searches lastQuery
                    // again.
                    TextButton({ f_2(adapter, KIND).onListAction() }) { Text(getString(R.string.retry)) }
                }
                // position is the row's index in airports and is passed on with the tapped
                // airport.
                model.airports.forEachIndexed { position, item ->
                    val airport = item as Airport
                    // Each row reads "code  name, city".
                    Text("${airport.code}  ${airport.name}, ${airport.city}",
                        Modifier.clickable { f_2(adapter, KIND).onAirportClick(airport, position) }.padding(vertical = 12.dp))
                }
            }
        }
    }

    override fun onAirportClick(airport: Airport, position: Int) = AdapterDelegate(this, KIND).onAirportSelected(airport, position)

    override fun onCometariAirportClick(airport: CometariAirport, position: Int) = AdapterDelegate(this, KIND).onCometariAirportSelected(airport, position)

    /** The list's Retry: the last query again. */
    override fun onListAction() {
        // Before any search lastQuery is "", so Retry then submits an empty query.
        f_2(this, KIND).onSearchSubmit(model.lastQuery)
    }

    override fun onLocaleChanged() = recreate()

    override fun checkCalendarPermissions() {}

    companion object {
        /** The role that N1.f_2 and AdapterDelegate play for this screen (their methods here read no kind). */
        const val KIND = 1
    }
}
