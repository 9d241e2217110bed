package com.velrobex.yunocalendar.revamp.ui.solarterm

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.picker.MultiCallbackAdapter
import app.util.AppUtils
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.revamp.data.model.SolarTerm
import he.a_2
import lunar.SolarTermTable
import java.util.Calendar

/**
 * The solar terms of a year ([EXTRA_YEAR], this year without one), each with its date; a tap on a
 * term opens the main screen at its date (MultiCallbackAdapter's kind 10).
 */
class SolarTermsActivity : ComponentActivity() {
    /** The listed terms and the listener that a row's tap reaches. */
    lateinit var adapter: a_2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra, the year is the current year of the device's calendar.
        val year = intent.getIntExtra(EXTRA_YEAR, Calendar.getInstance().get(Calendar.YEAR))
        val names = resources.getStringArray(R.array.solar_term_names)
        // One term per name in the resource array. The index k goes to the table too, so the
        // array's order must follow the table's order of terms.
        val terms = names.indices.map { k ->
            // The term's day in the calculation zone, as a date of the device's zone.
            val day = SolarTermTable.termDate(year, k)
            // clear() first zeroes the time fields, so the date is midnight of that day and holds
            // no leftover time from getInstance().
            SolarTerm(names[k], Calendar.getInstance().apply { clear(); set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)) })
        }
        adapter = a_2(terms).also { it.e = MultiCallbackAdapter(this, 10) }
        setContent {
            Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
                Text(getString(R.string.solar_terms_title) + " " + year)
                // position is the row's index in adapter.items. It goes with the term to the
                // selection callback.
                adapter.items.forEachIndexed { position, term ->
                    Row(Modifier.fillMaxWidth().clickable { MultiCallbackAdapter(adapter, 1).onSolarTermSelected(term, position) }.padding(vertical = 8.dp)) {
                        Text(term.key.orEmpty())
                        Spacer(Modifier.width(16.dp))
                        // The day and the short month name, for example "5 Feb".
                        Text(AppUtils.formatCalendar(term.calendar, "d MMM"))
                    }
                }
            }
        }
    }

    companion object {
        const val EXTRA_YEAR = "YEAR"
    }
}
