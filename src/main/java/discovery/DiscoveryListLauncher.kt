package discovery

import app.ui.home.DiscoveryRoute
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity

/** Opens the discover list: the main screen's discover tab. */
object DiscoveryListLauncher {
    @JvmStatic
    fun launch(activity: Main2Activity, category: String?) {
        activity.navigator.navController?.navigate(DiscoveryRoute.INSTANCE.route)
    }
}
