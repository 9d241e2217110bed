package app.ads.collect

import app.ads.ShouldShowAds

/** A view model that follows whether ads are shown (the ads collector's kind 0). */
interface AdsStateHolder {
    /**
     * Called with each new value. The holder keeps it rather than reading the preferences itself.
     */
    fun onShouldShowAdsChanged(value: ShouldShowAds)
}

/** The notes list follows whether ads are shown (kind 15). */
fun calendar.viewmodel.tasks.AdsInvalidatorStub.onShouldShowAdsChanged(value: ShouldShowAds) {
    // Overwrites the stub's field, so only the latest value is kept.
    shouldShowAds = value
}
