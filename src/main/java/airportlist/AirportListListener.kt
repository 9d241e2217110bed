/*
 * Callbacks for taps on the airport list's rows. There is one for each airport model, and each is
 * given the tapped model and its position.
 */
package airportlist

import com.velrobex.yunocalendar.revamp.data.remote.model.Airport
import com.velrobex.yunocalendar.revamp.data.remote.model.CometariAirport
import listener.ListActionListener

/** The taps of the airport list's rows. */
interface AirportListListener : ListActionListener {
    fun onAirportClick(airport: Airport, position: Int)
    fun onCometariAirportClick(airport: CometariAirport, position: Int)
}
