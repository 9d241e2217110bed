/*
 * Turns ads on for the main screen when the stored consent allows it. With consent, it marks ads
 * as wanted, refreshes them and starts the ads SDK, and outside standalone builds it confirms the
 * saved choice to the user. Without consent, it reruns the calendar permission check.
 */
package app.calendar.coroutines

import app.ads.AdsConsentManager
import app.ads.AdsPreferences
import app.ads.ShouldShowAds
import com.velrobex.yunocalendar.revamp.R
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import messages.MessageDisplay

/**
 * Enables ads once consent allows it; otherwise falls back to the permission check.
 */
suspend fun Main2Activity.AdsConsentCheck() {
    val canRequest = AdsConsentManager.getInstance(this).getUserHasConsentToReceiveAds(this)
    if (canRequest) {
        this.mainViewModel.setLoading(true)
        (this.adsManager.preferenceDataSource as AdsPreferences).updateShowAds(true)
        this.adsManager.refreshAds((this.adsManager.preferenceDataSource as AdsPreferences).getShouldShowAds(), this, this.isForeground, false)
        AdsConsentManager.getInstance(this).initAdsSdk(this)
        // Standalone builds return here after the SDK has started, so they show no confirmation.
        if (this.getResources().getBoolean(R.bool.is_standalone_app)) return
        if ((this.adsManager.preferenceDataSource as AdsPreferences).getShouldShowAds() === ShouldShowAds.YES) {
            this.adsManager
            val msg = getString(R.string.ads_choices_saved)
            MessageDisplay.getInstance().show(this, msg) { }
        }
    } else {
        // The completion callback given to the check recreates the activity.
        this.checkCalendarPermission(false, true, 1, 5) { this.recreate() }
    }
}
