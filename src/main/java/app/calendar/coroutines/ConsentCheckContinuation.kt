/*
 * Runs after the consent form is dismissed. It marks ads as wanted, then reads back the consent,
 * paid and ads-free status and the resulting show-ads value, logging each one. It then refreshes
 * ads with that value and starts the ads SDK.
 */
package app.calendar.coroutines

import app.ads.AdsConsentManager
import app.ads.AwaitAdsStatusJob
import app.ads.AwaitPrivacyOptionsJob
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import app.logging.AdsLogger

/**
 * Logs the stored ads state after the consent form is dismissed, then refreshes ads and initialises the ads SDK.
 */
suspend fun Main2Activity.ConsentCheckContinuation() {
    this.adsManager.preferenceDataSource.updateShowAds(true)
    // runBlocking blocks the calling thread until the status job returns, even though it runs
    // inside this suspend function.
    val userHasConsent = runBlocking(EmptyCoroutineContext) {
        AwaitAdsStatusJob(this@ConsentCheckContinuation.adsManager.preferenceDataSource)
    }
    AdsLogger.log("getUserHasConsentToReceiveAds: " + userHasConsent)
    val userPaid = this@ConsentCheckContinuation.adsManager.preferenceDataSource.hasPaidToRemoveAds()
    AdsLogger.log("onConsentFormDismissedListener getUserHasPaidToRemoveAds: " + userPaid)
    val userAdsFree = runBlocking(EmptyCoroutineContext) {
        AwaitPrivacyOptionsJob(this@ConsentCheckContinuation.adsManager.preferenceDataSource)
    }
    AdsLogger.log("onConsentFormDismissedListener getUserHasAdsFreeAccount: " + userAdsFree)
    val shadShowAds = this@ConsentCheckContinuation.adsManager.preferenceDataSource.getShouldShowAds()
    AdsLogger.log("onConsentFormDismissedListener getShouldShowAds: " + shadShowAds)
    // The show-ads value is read again rather than reusing the logged one, and it is passed to
    // refreshAds before the SDK starts.
    this@ConsentCheckContinuation.adsManager.refreshAds(this@ConsentCheckContinuation.adsManager.preferenceDataSource.getShouldShowAds(), this@ConsentCheckContinuation, this@ConsentCheckContinuation.isForeground, false)
    AdsConsentManager.getInstance(this@ConsentCheckContinuation).initAdsSdk(this@ConsentCheckContinuation)
}
