package app.support

import account.InterstitialCallbacks
import ads.BannerCallbacks
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import androidx.lifecycle.U
import banner.BannerAdHolder
import com.google.android.gms.ads.AdView
import com.google.common.util.concurrent.o_2
import com.velrobex.yunocalendar.revamp.ui.discoverydetails.DiscoveryDetailsActivity
import com.velrobex.yunolibrary.ui.base.ads.BaseAdsComposeActivity
import debuglog.DebugLog
import discovery.DetailOpener
import interstitial.InterstitialLoadedTask
import labels.TitleUpdater
import launching.CoroutineLauncher
import screens.CaptionBarScreen
import screens.HeaderBarScreen
import screens.TitleBarScreen
import screens.TopBarScreen
import titles.TitleFormatter

/**
 * The app's own parts of TaggedHolder that don't compile yet (this file stays in leftout.txt): the
 * banner callbacks (onAdLoaded/hideAdView: BannerAdHolder, the banner AdView and DebugLog exist
 * nowhere in the build, which loads no banner), onInterstitialLoaded (interstitial.InterstitialLoadedTask
 * exists nowhere), openDetails (DiscoveryDetailsActivity.loadDetails(eventId): the discover items
 * carry no id, and the details screen opens with its item) and updateTitle (the
 * TitleBar/HeaderBar/TopBar/CaptionBar screens and TitleFormatter exist nowhere). Moved out of
 * TaggedHolder.kt unchanged; they belong back in it once what they call exists.
 */
class TaggedHolderUnbuilt : TitleUpdater, BannerCallbacks, InterstitialCallbacks, DetailOpener {

    /**
     * Read only by updateTitle, where 5, 6 and 7 pick a screen type and any other value, this 0
     * included, means a caption-bar screen.
     */
    val kind: Int = 0

    /**
     * Each callback casts this to its own type, so it must hold the object the called callback
     * expects, or the cast throws ClassCastException.
     */
    var payload:Any? = null



    override fun hideAdView() {
        // A null adView is allowed; the safe call then hides nothing. INVISIBLE keeps the view's
        // layout space, unlike GONE.
        val adView = (payload as BannerAdHolder).adView as AdView?
        adView?.visibility = View.INVISIBLE
    }



    override fun openDetails(eventId:String?) {
        // A null eventId does nothing, and the payload is not cast at all then.
        if (eventId != null) {
            (payload as DiscoveryDetailsActivity).loadDetails(eventId)
        }
    }

    /**
     * Kinds 5, 6 and 7 pick the screen type, and any other kind is read as a caption-bar screen. A
     * missing binding or label skips the update.
     */
    override fun updateTitle() {
        when (kind) {
            5 -> {
            // The title is formatted before the binding check, so format runs even when no label
            // is there to show it. The other three branches follow the same steps.
            val screen=payload as TitleBarScreen
            val title = TitleFormatter.format(screen.titleSource)
            val binding = screen.binding
            if (binding != null) {
                val label = binding.titleLabel
                if (label != null) {
                    label.showTitle(title)
                }
            }
        } 6 -> {
            val screen=payload as HeaderBarScreen
            val title = TitleFormatter.format(screen.titleSource)
            val binding = screen.binding
            if (binding != null) {
                val textViewField = binding.titleLabel
                if (textViewField != null) {
                    textViewField.showTitle(title)
                }
            }
        }
            7 -> {
            val screen=payload as TopBarScreen
            val title = TitleFormatter.format(screen.titleSource)
            val binding = screen.binding
            if (binding != null) {
                val label = binding.titleLabel
                if (label != null) {
                    label.showTitle(title)
                }
            }
        } else -> {
            val screen=payload as CaptionBarScreen
            val title = TitleFormatter.format(screen.titleSource)
            val binding = screen.binding
            if (binding != null) {
                val textViewField = binding.titleLabel
                if (textViewField != null) {
                    textViewField.showTitle(title)
                }
            }
        }
        }
    }



    /**
     * The order matters. The container is emptied, the ad view is detached from any old parent,
     * then it is added, because ViewGroup.addView throws IllegalStateException for a child that
     * still has a parent.
     */
    override fun onAdLoaded() {
        // The cast comes first, so a payload of another type throws before any view changes.
        val holder=payload as BannerAdHolder

        (holder.adView as AdView?)?.visibility = AdView.VISIBLE
        // A null container counts as zero children and is not cleared.
        if (((holder.frameLayoutAdView as FrameLayout?)?.childCount ?: 0) > 0) {

            DebugLog.log("frameLayoutAdView has children. Clearing them")
            (holder.frameLayoutAdView as FrameLayout?)?.removeAllViews()
        }

        // Detach the ad view from any previous parent before adding it
        val adView = holder.adView as AdView?
        if (adView != null && adView.parent != null) {
            DebugLog.log("adView has parent. Removing it")

            // The cast throws ClassCastException if the parent is not a ViewGroup.
            val parent: ViewParent = adView.parent
            (parent as ViewGroup).removeView(adView)
        }

        (holder.frameLayoutAdView as FrameLayout?)?.addView(holder.adView as AdView?)

    }


    override fun onInterstitialLoaded() {
        val activity=payload as BaseAdsComposeActivity

        // The stored id wins. resolveInterstitialAdId runs only when the stored id is null, and an
        // empty string is passed when both are null.
        val interstitialAdId = activity.interstitialAdId ?: (activity.resolveInterstitialAdId() ?: "")
        o_2.N(activity, "Ads onInterstitialLoaded", interstitialAdId)
        CoroutineLauncher.launch(U.i(activity), null, null, InterstitialLoadedTask(activity, null), 3)
    }

}
