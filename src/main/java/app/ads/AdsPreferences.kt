package app.ads

import android.content.Context

/** The ad settings kept on this device. */
class AdsPreferences(context: Context) {
    private val preferences = context.getSharedPreferences("ads_preferences", Context.MODE_PRIVATE)

    /** Ads show until the user has them removed. */
    fun getShouldShowAds(): ShouldShowAds =
        if (preferences.getBoolean(KEY_SHOW_ADS, true)) ShouldShowAds.YES else ShouldShowAds.NO

    private companion object {
        const val KEY_SHOW_ADS = "show_ads"
    }
}
