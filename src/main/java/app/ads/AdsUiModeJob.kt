/*
 * Stores ads as enabled for every mode except 3, which disables them.
 */
package app.ads

internal suspend fun AdsConsentManager.adsUiModeJob(mode: Int) {
    adsUiHelper.preferences.setAdsEnabled(mode != 3)
}
