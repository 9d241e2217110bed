package airports

import com.velrobex.yunocalendar.revamp.data.remote.model.Airport
import com.velrobex.yunocalendar.revamp.data.remote.model.CometariAirport

/** The airport that the user picked from the search's list. */
interface AirportClickListener {
    /**
     * Airport and CometariAirport picks arrive separately, so a listener must handle both kinds.
     */
    fun onAirportSelected(airport: Airport, position: Int)
    fun onCometariAirportSelected(item: CometariAirport, position: Int)
}
