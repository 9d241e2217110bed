package com.velrobex.yunocalendar.revamp.ui.flightsearch

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.calendar.AccountApi
import app.calendar.CalendarDataManager
import com.google.common.util.concurrent.o_2
import com.google.gson.Gson
import com.velrobex.yunocalendar.MyApplication
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.revamp.data.remote.model.Airport
import com.velrobex.yunocalendar.revamp.ui.airportsearch.AirportSearchActivity
import com.velrobex.yunocalendar.revamp.ui.base.YunoCalendarIapBaseComposeActivity
import java.text.DateFormat
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * The flight search of the day that DEPARTURE_DATE_KEY (yyyyMMdd) names: its departure date and the
 * outbound and inbound airports, first the last ones picked; a tap on either picks another through
 * the airport search, which is then kept as the last one picked.
 */
class FlightSearchActivity : YunoCalendarIapBaseComposeActivity() {
    private val dataManager: CalendarDataManager
        get() = (application as MyApplication).generatedComponent().calendarDataManagerProvider.get() as CalendarDataManager

    var outbound by mutableStateOf<Airport?>(null)
    var inbound by mutableStateOf<Airport?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dateKey = intent.getStringExtra(DEPARTURE_DATE_KEY).orEmpty()
        val day = Calendar.getInstance().apply { clear(); set(dateKey.take(4).toInt(), dateKey.substring(4, 6).toInt() - 1, dateKey.substring(6).toInt()) }
        if (intent.getBooleanExtra(IS_FROM_INTERACTIVE_CALENDAR_SCREEN, false)) o_2.M(this, "FlightSearchActivity", "From Interactive Calendar")
        lifecycleScope.launch {
            val (lastOutbound, lastInbound) = AccountApi.lastSelectedAirports(dataManager)
            outbound = outbound ?: lastOutbound
            inbound = inbound ?: lastInbound
        }
        setContent {
            Column(Modifier.padding(16.dp)) {
                Text(getString(R.string.flight_departure, DateFormat.getDateInstance(DateFormat.LONG).format(day.time)))
                TextButton({ pickAirport(REQUEST_OUTBOUND) }) { Text(getString(R.string.flight_from, label(outbound))) }
                TextButton({ pickAirport(REQUEST_INBOUND) }) { Text(getString(R.string.flight_to, label(inbound))) }
            }
        }
    }

    private fun label(airport: Airport?) = airport?.let { "${it.code} ${it.city}" } ?: getString(R.string.airport_choose)

    private fun pickAirport(requestCode: Int) = startActivityForResult(Intent(this, AirportSearchActivity::class.java), requestCode)

    /** The airport search hands back the picked airport as JSON under "airport". */
    @Deprecated("Deprecated in Android")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        val json = data?.getStringExtra("airport")
        if (resultCode != RESULT_OK || json == null) return
        val airport = Gson().fromJson(json, Airport::class.java)
        val picked = if (requestCode == REQUEST_OUTBOUND) Pair(airport, null) else Pair(null, airport)
        if (requestCode == REQUEST_OUTBOUND) outbound = airport else inbound = airport
        lifecycleScope.launch { AccountApi.saveAirport(dataManager, picked) }
    }

    companion object {
        const val DEPARTURE_DATE_KEY = "DEPARTURE_DATE_KEY"
        const val IS_FROM_INTERACTIVE_CALENDAR_SCREEN = "IS_FROM_INTERACTIVE_CALENDAR_SCREEN"
        private const val REQUEST_OUTBOUND = 1
        private const val REQUEST_INBOUND = 2
    }
}
