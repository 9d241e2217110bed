/*
 * Opens web pages and the store page with ACTION_VIEW intents from an activity; the terms and
 * privacy addresses come from string resources. Every browser launch goes through open, which logs
 * instead of throwing when no app can handle the address.
 */
package links

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.logging.AdsLogger
import com.velrobex.yunocalendar.R

/** Opens the app's legal pages in the browser. */
object LinkOpener {
    @JvmStatic
    fun openTermsOfUse(activity: Activity) = open(activity, activity.getString(R.string.terms_of_use_url))

    @JvmStatic
    fun openPrivacyPolicy(activity: Activity) = open(activity, activity.getString(R.string.privacy_policy_url))

    /** The store page of the app [packageName]: the store app's, else the web page. */
    @JvmStatic
    fun openAppStore(activity: Activity, packageName: String) {
        try {
            // The market scheme is handled only by an installed store app; without one,
            // startActivity throws and the web page is tried.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            open(activity, "https://play.google.com/store/apps/details?id=$packageName")
        }
    }

    @JvmStatic
    fun openUrl(activity: Activity, url: String) = open(activity, url)

    private fun open(activity: Activity, url: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // The caller gets no sign that the launch failed; only the log records it.
            AdsLogger.log("No browser for $url")
        }
    }
}
