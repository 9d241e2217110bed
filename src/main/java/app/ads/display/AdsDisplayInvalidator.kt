package app.ads.display

import android.app.Activity
import app.ads.AdsPreferences
import app.ads.ShouldShowAds
import app.logging.AdsLogger

/**
 * Decides whether the screen shows ads, from the ads preferences it keeps. Ads come from no
 * network in this build (the Ads SDK stands in), so a decision to show them loads nothing.
 * [androidVersionRequired] is asked for by AdsConsentManager.createAdsUiHelper; without an ad
 * request to make, nothing depends on it here.
 */
class AdsDisplayInvalidator(
    adsRepository: AdsPreferences,
    private val disableAds: Boolean = false,
    private val androidVersionRequired: Boolean = false,
) {
    val preferences: AdsPreferences = adsRepository

    /** Ads show when the user should see them and this screen does not disable them. */
    fun showIfRequired(
        shouldShowAds: ShouldShowAds,
        activity: Activity,
        shouldShowNonPersonalisedAds: Boolean,
        shouldForceNonPersonalisedAds: Boolean,
    ) {
        if (shouldShowAds != ShouldShowAds.YES || disableAds) {
            AdsLogger.log("showIfRequired: no ads on ${activity.localClassName}")
            return
        }
        val nonPersonalised = shouldShowNonPersonalisedAds || shouldForceNonPersonalisedAds
        AdsLogger.log("showIfRequired: ads on ${activity.localClassName}, non-personalised: $nonPersonalised")
    }
}
