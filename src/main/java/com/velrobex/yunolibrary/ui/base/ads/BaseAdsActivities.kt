package com.velrobex.yunolibrary.ui.base.ads

import androidx.lifecycle.ViewModel
import app.ads.AdsConsentManager
import app.ads.display.AdsDisplayInvalidator
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity
import com.velrobex.yunolibrary.ui.base.BaseNonMvvmActivity

/** The base of the Compose screens that show ads, with their view model. */
open class BaseAdsComposeActivity<VM : ViewModel> : BaseComposeActivity() {
    /** The screen's view model, set when the screen makes it. */
    @JvmField var screenViewModel: VM? = null

    /**
     * Throws IllegalStateException, naming the screen, until screenViewModel is set.
     */
    open fun getViewModel(): VM = checkNotNull(screenViewModel) { "${getLogTag()} has no view model yet" }

    /** The ads display of the app (the consent manager's). */
    fun getAdsUtility(): AdsDisplayInvalidator = AdsConsentManager.getInstance(this).getAdsUtility()

    /** Whether the screen shows a banner. */
    open fun shouldLoadBannerAds(): Boolean = true

    /** The unit of the interstitial loaded for this screen; null before one loaded. */
    var interstitialAdId: String? = null

    /** The unit of the interstitial that the ads display holds, when the screen has none of its own. */
    fun resolveInterstitialAdId(): String? = getAdsUtility().interstitialAd?.adUnitId

    /** Runs once the interstitial shown over the screen is closed. */
    open fun afterInterstitial() {}
}

/** The base of the screens without a view model that show ads. */
open class BaseAdsNonMvvmActivity : BaseNonMvvmActivity() {
    /**
     * Looked up from the consent manager on each call, not kept.
     */
    fun getAdsUtility(): AdsDisplayInvalidator = AdsConsentManager.getInstance(this).getAdsUtility()

    /** Runs once the interstitial shown over the screen is closed. */
    open fun onInterstitialClosed() {}
}

/** The base of the legacy (view) screens that show ads. */
open class BaseAdsActivity : BaseComposeActivity() {
    /**
     * Looked up from the consent manager on each call, not kept.
     */
    fun getAdsUtility(): AdsDisplayInvalidator = AdsConsentManager.getInstance(this).getAdsUtility()
}
