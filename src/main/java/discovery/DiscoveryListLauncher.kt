package discovery

import android.content.Intent
import app.ui.home.DiscoveryRoute
import com.velrobex.yunocalendar.revamp.ui.discoverysearch.DiscoverySearchActivity
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity

/** Opens the discover list: the main screen's discover tab, or with a [category] the search at that category. */
object DiscoveryListLauncher {
    @JvmStatic
    fun launch(activity: Main2Activity, category: String?) {
        // With a category, the search activity opens and the tab is not switched.
        if (category != null) {
            activity.startActivity(Intent(activity, DiscoverySearchActivity::class.java).putExtra(DiscoverySearchActivity.EXTRA_CATEGORY, category))
            return
        }
        // When there is no navController, nothing happens.
        activity.navigator.navController?.navigate(DiscoveryRoute.INSTANCE.route)
    }
}
