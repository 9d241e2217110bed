/*
 * Shows the consent form when required, asking for non-personalised ads unless personalizedAds is
 * set, and forcing them when underAge is set.
 */
package app.ads

import android.app.Activity

internal suspend fun AdsConsentManager.consentFormShowJob(activity: Activity) {
    val helper = adsUiHelper
    helper.showIfRequired(
        shouldShowAds = helper.preferences.shouldShowAds(),
        activity = activity,
        shouldShowNonPersonalisedAds = !personalizedAds,
        shouldForceNonPersonalisedAds = underAge,
    )
}
