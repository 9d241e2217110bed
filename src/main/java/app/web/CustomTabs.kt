package app.web

import android.app.Activity
import links.LinkOpener

/** Opens web pages for [activity]; without the Custom Tabs library (androidx.browser) a page opens in the browser. */
class CustomTabs(private val activity: Activity) {
    /**
     * Every page goes through LinkOpener, with the held activity as its context.
     */
    fun launchUrl(url: String) = LinkOpener.openUrl(activity, url)
}
