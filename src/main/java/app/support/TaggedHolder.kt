package app.support

import account.InterstitialCallbacks
import account.UserListener
import com.google.common.util.concurrent.o_2
import com.velrobex.auth.YunoUser
import com.velrobex.yunolibrary.ui.base.ads.BaseAdsComposeActivity
import com.velrobex.yunolibrary.ui.base.auth.BaseAuthAdsActivity
import com.velrobex.yunolibrary.ui.base.auth.BaseAuthIapActivity
import com.velrobex.yunolibrary.ui.base.auth.BaseAuthIapAdsNonMvvmActivity

/**
 * Both listener roles are served by one object, and payload holds the activity they act on; kind
 * only matters in onUserChanged, while both interstitial callbacks always treat payload as a
 * BaseAdsComposeActivity.
 */
class TaggedHolder : UserListener, InterstitialCallbacks {

    /**
     * 27 selects BaseAuthAdsActivity, 28 selects BaseAuthIapActivity, and any other value selects
     * BaseAuthIapAdsNonMvvmActivity.
     */
    val kind: Int


    /**
     * Must hold an activity of the type the callbacks cast to, or the cast throws; a null payload
     * also makes every cast throw.
     */
    var payload:Any? = null

    /**
     * Leaves payload null, so it must be assigned before any callback arrives.
     */
    constructor(kind:Int,flag:Boolean) {
        this.kind=kind
    }
    constructor(value:Any?,kind:Int) {
        this.kind=kind
        payload=value
    }



    private fun logDebug(message: String) {
    }
    private fun logWarning(message: String) {
    }
    private fun logError(message: String) {
    }



    override fun onInterstitialShown() {
        val activity=payload as BaseAdsComposeActivity<*>

        // Falls back to resolveInterstitialAdId and then to an empty string, so the next call
        // always gets a non-null id.
        val interstitialAdId = activity.interstitialAdId ?: (activity.resolveInterstitialAdId() ?: "")
        o_2.N(activity, "Ads onInterstitialShowed", interstitialAdId)
        o_2.O(activity, "Interstitial Ads Screen", null)

    }

    override fun onInterstitialDismissed() {
        val activity=payload as BaseAdsComposeActivity<*>

        val interstitialAdId = activity.interstitialAdId ?: (activity.resolveInterstitialAdId() ?: "")
        o_2.N(activity, "Ads onInterstitialDismissed", interstitialAdId)
        // Runs only after the dismissal has been reported.
        activity.afterInterstitial()
    }



    override fun onUserChanged(user: YunoUser) {
        when (kind) {
            27 -> {
                val activity=payload as BaseAuthAdsActivity
                // An unset user or a different hash code stores the new user and notifies the
                // activity; an equal hash code skips both, so repeat notifications do nothing.
                if (activity.currentUser == null || activity.currentUser.hashCode() != user.hashCode()) {
                    activity.currentUser = user
                    activity.onUserUpdated(user)
                }
            }
            28 -> {
                val activity=payload as BaseAuthIapActivity
                if (activity.currentUser == null || activity.currentUser.hashCode() != user.hashCode()) {
                    activity.currentUser = user
                    activity.onUserUpdated(user)
                }
            }
            else -> {
              val activity=payload as BaseAuthIapAdsNonMvvmActivity
                if (activity.currentUser == null || activity.currentUser.hashCode() != user.hashCode()) {
                    activity.currentUser = user
                    activity.onUserUpdated(user)
                }
            }
        }

    }

}
