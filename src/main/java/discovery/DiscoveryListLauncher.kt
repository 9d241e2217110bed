package discovery

import app.ui.home.DiscoveryRoute
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity

/** Opens the discover list: the main screen's discover tab, with only [category]'s items when one is given. */
object DiscoveryListLauncher {
    @JvmStatic
    fun launch(activity: Main2Activity, category: String?) {
        activity.mainViewModel.discoverCategory.value = category
        activity.navigator.navController?.navigate(DiscoveryRoute.INSTANCE.route)
    }
}
