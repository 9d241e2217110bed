package app.ads.display

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import app.ads.AdsPreferences
import app.ads.ShouldShowAds
import app.logging.AdsLogger
import app.support.TaggedHolder
import com.google.android.gms.ads.interstitial.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.velrobex.yunolibrary.ui.base.ads.BaseAdsComposeActivity
import kotlin.random.Random

/**
 * Decides whether the screen shows ads, from the ads preferences it keeps. Ads come from no
 * network in this build (the Ads SDK stands in): a banner loads nothing and an interstitial shows
 * the stand-in's placeholder.
 * [androidVersionRequired] is asked for by AdsConsentManager.createAdsUiHelper; without an ad
 * request to make, nothing depends on it here.
 */
class AdsDisplayInvalidator(
    adsRepository: AdsPreferences,
    private val disableAds: Boolean = false,
    private val androidVersionRequired: Boolean = false,
) {
    val preferences: AdsPreferences = adsRepository

    /** The main screen's names (its ads manager) for [preferences] and [invalidateAdsDisplay]. */
    val preferenceDataSource: AdsPreferences get() = preferences
    val repository: AdsPreferences get() = preferences
    /**
     * setupAds and refreshAds do exactly what invalidateAdsDisplay does.
     */
    fun setupAds(shouldShowAds: ShouldShowAds, activity: Activity, shouldLoadBannerAds: Boolean, shouldShowInterstitial: Boolean) =
        invalidateAdsDisplay(shouldShowAds, activity, shouldLoadBannerAds, shouldShowInterstitial)
    fun refreshAds(shouldShowAds: ShouldShowAds, activity: Activity, shouldLoadBannerAds: Boolean, shouldShowInterstitial: Boolean) =
        invalidateAdsDisplay(shouldShowAds, activity, shouldLoadBannerAds, shouldShowInterstitial)

    /** Ads show when the user should see them and this screen does not disable them. */
    fun showIfRequired(
        shouldShowAds: ShouldShowAds,
        activity: Activity,
        shouldShowNonPersonalisedAds: Boolean,
        shouldForceNonPersonalisedAds: Boolean,
    ) {
        // disableAds turns ads off even when shouldShowAds is YES.
        if (shouldShowAds != ShouldShowAds.YES || disableAds) {
            AdsLogger.log("showIfRequired: no ads on ${activity.localClassName}")
            return
        }
        // Either flag makes the ads non-personalised; here that is only logged.
        val nonPersonalised = shouldShowNonPersonalisedAds || shouldForceNonPersonalisedAds
        AdsLogger.log("showIfRequired: ads on ${activity.localClassName}, non-personalised: $nonPersonalised")
    }

    /**
     * What the ads collectors ask for (AdsFlowCollector kinds 4-8): no ads unless [shouldShowAds] is
     * YES; the banner when [shouldLoadBannerAds]; an interstitial when
     * [shouldShowInterstitialAppOpenAds] and the rules of [interstitialAllowed] let it show.
     */
    fun invalidateAdsDisplay(
        shouldShowAds: ShouldShowAds,
        activity: Activity,
        shouldLoadBannerAds: Boolean,
        shouldShowInterstitialAppOpenAds: Boolean,
    ) {
        if (shouldShowAds != ShouldShowAds.YES || disableAds) {
            AdsLogger.log("invalidateAdsDisplay: no ads on ${activity.localClassName}")
            return
        }
        if (shouldLoadBannerAds) AdsLogger.log("invalidateAdsDisplay: banner on ${activity.localClassName}")
        // An interstitial is loaded whenever none is held, even when none will show now, so the
        // drawer has one ready.
        if (interstitialAd == null) loadInterstitial(activity)
        if (shouldShowInterstitialAppOpenAds && interstitialAllowed(activity)) {
            // The interval starts at the request, before this ad loads. A load that never arrives
            // still holds back the next interstitial for min_time_between_ads.
            lastInterstitialShownAt = SystemClock.elapsedRealtime()
            // This ad is shown as soon as it loads and is not stored in interstitialAd, which
            // stays for the drawer.
            InterstitialAd.load(activity, activity.localClassName, object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) = ad.show(activity)
            })
        }
    }

    /** The interstitial loaded for the main screen's drawer (InterstitialAdContinuation shows it); null while none is loaded. */
    var interstitialAd: InterstitialAd? = null

    /**
     * Loads the next interstitial; once shown it counts for the minimum interval. A Compose ads
     * screen hears of it through its callbacks (TaggedHolder): shown, and closed, after which the
     * screen's pending step runs.
     */
    private fun loadInterstitial(activity: Activity): Unit = InterstitialAd.load(activity, activity.localClassName, object : InterstitialAdLoadCallback() {
        override fun onAdLoaded(ad: InterstitialAd) {
            // This is null for activities that are not Compose ads screens. The ad still loads and
            // shows there, with no screen callbacks.
            val callbacks = (activity as? BaseAdsComposeActivity<*>)?.let { TaggedHolder(it, 0) }
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdShowedFullScreenContent() {
                    // The ad is cleared on show so it is never handed out twice; the load below
                    // supplies the next one.
                    interstitialAd = null
                    // Shows of the drawer's ad also count toward min_time_between_ads.
                    lastInterstitialShownAt = SystemClock.elapsedRealtime()
                    callbacks?.onInterstitialShown()
                    loadInterstitial(activity)
                }

                override fun onAdDismissedFullScreenContent() {
                    callbacks?.onInterstitialDismissed()
                }
            }
            (activity as? BaseAdsComposeActivity<*>)?.interstitialAdId = ad.adUnitId
            interstitialAd = ad
        }
    })

    /**
     * The rules that UpdateAdsLoadingParameterWorker keeps from remote config: the session has
     * lasted min_session_duration_to_show_interstitial_ads seconds, min_time_between_ads seconds
     * have passed since the last interstitial of these ads, and the draw falls within
     * ads_probability percent.
     */
    fun interstitialAllowed(context: Context): Boolean {
        // The rules are read on each call, so a new value written by the worker counts at once.
        val parameters = context.getSharedPreferences("calendar_data_manager", Context.MODE_PRIVATE)
        val now = SystemClock.elapsedRealtime()
        // Stored values are seconds, multiplied by 1000 for elapsedRealtime's milliseconds: 30
        // gives 30000 ms. A missing key means 0, so there is no wait.
        if (now - sessionStartedAt < parameters.getLong("min_session_duration_to_show_interstitial_ads", 0) * 1000) return false
        val last = lastInterstitialShownAt
        if (last != null && now - last < parameters.getLong("min_time_between_ads", 0) * 1000) return false
        // nextInt(100) gives 0..99, so 100 always passes, 0 never passes, and 25 passes about one
        // time in four.
        return Random.nextInt(100) < parameters.getLong("ads_probability", 100)
    }

    /** When these ads (the app's: AdsConsentManager.adsUiHelper) last showed an interstitial; null before the first. */
    @Volatile
    private var lastInterstitialShownAt: Long? = null

    /**
     * The companion holds one start time for all instances, so a new invalidator does not restart
     * the session wait.
     */
    companion object {
        /** When the process's ads session started: the first use of an invalidator. */
        private val sessionStartedAt = SystemClock.elapsedRealtime()

    }
}
