package he

import app.picker.MultiCallbackAdapter
import com.velrobex.yunocalendar.revamp.data.model.SolarTerm

/**
 * The solar terms list (the rows of SolarTermsActivity) and the listener that a row's tap reaches
 * ([e]: MultiCallbackAdapter's kind 10 over the screen), under the shortened name that the code casts to.
 */
class a_2(@JvmField val items: List<SolarTerm>) {
    /**
     * Stays null until set, and rows reach no listener while it is null.
     */
    @JvmField var e: MultiCallbackAdapter? = null
}
