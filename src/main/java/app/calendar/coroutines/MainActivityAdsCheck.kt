/*
 * Runs the ads startup step for the main activity: it marks the privacy options as checked, logs
 * the stored ad flags, sets up ads and then starts consent gathering. It is a suspend function
 * value, so a coroutine launcher can run it directly.
 */
package app.calendar.coroutines

import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import app.ads.AdsConsentManager
import app.logging.AdsLogger
import kotlinx.coroutines.CoroutineScope

class MainActivityAdsCheck(
    private val activity: Main2Activity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Setting this flag comes before the reads and the ad setup below, so anything those calls
        // derive from it already sees it as checked.
        activity.adsManager.repository.setPrivacyOptionsChecked(true)
        AdsLogger.log(
            "onPrivacyOptionsFormNotRequired getUserHasConsentToReceiveAds: " +
                activity.adsManager.repository.getUserHasConsentToReceiveAds()
        )
        AdsLogger.log(
            "onPrivacyOptionsFormNotRequired getUserHasPaidToRemoveAds: " +
                activity.adsManager.repository.getUserHasPaidToRemoveAds()
        )
        AdsLogger.log(
            "onPrivacyOptionsFormNotRequired getUserHasAdsFreeAccount: " +
                activity.adsManager.repository.getUserHasAdsFreeAccount()
        )
        AdsLogger.log(
            "onPrivacyOptionsFormNotRequired getShouldShowAds: " +
                activity.adsManager.repository.getShouldShowAds()
        )

        // The show-ads flag is read again here rather than reused from the log line; the banner
        // flag comes from the activity and the last argument is fixed to false.
        activity.adsManager.setupAds(
            activity.adsManager.repository.getShouldShowAds(),
            activity,
            activity.isBannerEnabled,
            false
        )

        // Consent gathering starts only after ads have been set up with the current stored flags.
        AdsConsentManager.getInstance(activity).gatherConsent(activity)
    }
}
