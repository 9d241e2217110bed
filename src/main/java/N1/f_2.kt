/*
 * Routes airport-list and search callbacks to the object held in b. Click and list-action
 * callbacks cast it to an AirportAdapter and forward to its listener when one is set, while search
 * submission casts it to an AirportSearchActivity and drives that activity's view model. A target
 * of the wrong type makes the cast throw ClassCastException.
 */
package N1

import android.text.TextUtils
import androidx.appcompat.widget.S0_2
import androidx.lifecycle.viewModelScope
import airportlist.AirportAdapter
import airportlist.AirportListListener
import airportsearch.AirportSearchCoroutine
import com.velrobex.yunocalendar.revamp.data.remote.model.Airport
import com.velrobex.yunocalendar.revamp.data.remote.model.CometariAirport
import com.velrobex.yunocalendar.revamp.ui.airportsearch.AirportSearchActivity
import listener.ListActionListener
import java.util.ArrayList

open class f_2 : S0_2, AirportListListener {

    @JvmField
    val a: Int

    @JvmField
    var b: Any? = null

    constructor(target: Any?, i: Int) {
        a = i
        b = target
    }


    override fun onAirportClick(airport: Airport, position: Int) {
        val listener = (b as AirportAdapter).listener
        if (listener != null) {
            listener.onAirportClick(airport, position)
        }
    }

    override fun onSearchTextChange(newText: String) {
    }


    override fun onSearchSubmit(query: String): Boolean {
        val activity = b as AirportSearchActivity
        val viewModel = activity.getViewModel()
        // An empty query clears the results, a repeat of the last query with results showing only
        // sets a message, and any other query starts a new search.
        val empty = TextUtils.isEmpty(query)
        val airports = viewModel.airports
        if (empty) {
            // Clearing lastQuery lets the same text, submitted again later, run a fresh search
            // instead of taking the repeat branch.
            viewModel.lastQuery = ""
            val list = ArrayList<Any?>()
            airports.clear()
            airports.addAll(list)
        } else if (TextUtils.equals(viewModel.lastQuery, query) && !airports.isEmpty()) {
            // Same query with results already shown
            viewModel.showMessage.set(true)
            val message = viewModel.getString(2131951693)
            viewModel.message.set(message)
        } else {
            viewModel.lastQuery = query
            viewModel.setLoading(true)
            viewModel.setEmpty(false)
            ei.H_2.x(viewModel.viewModelScope, null, null, AirportSearchCoroutine(viewModel, query, null), 3)
        }
        // Runs in every branch, after the view model has been updated.
        C0.c_2.q(activity)
        // Always reports the submit as handled.
        return true
    }

    override fun onCometariAirportClick(airport: CometariAirport, position: Int) {
        val listener = (b as AirportAdapter).listener
        if (listener != null) {
            listener.onCometariAirportClick(airport, position)
        }
    }


    override fun onListAction() {
        val listener: ListActionListener? = (b as AirportAdapter).listener
        if (listener != null) {
            listener.onListAction()
        }
    }

}
