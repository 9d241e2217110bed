/*
 * Stores ads as enabled in the display's preferences, whatever was stored before.
 */
package app.ads

internal suspend fun AdsConsentManager.adsUiEnableJob() {
    adsUiHelper.preferences.setAdsEnabled(true)
}
