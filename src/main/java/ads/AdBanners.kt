package ads

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ads.ShouldShowAds
import app.util.showBannerAd

/** Where screens find the banner ad view; null while no ad provider is registered. */
object AdBanners {
    /**
     * Null leaves screens with no banner to draw.
     */
    var provider: BannerProvider? = null

    /** Draws a banner with the given layout resource. */
    interface BannerProvider {
        @Composable
        fun Banner(adEligibility: AdEligibility, title: String, modifier: Modifier, layoutResId: Int)
    }

    /**
     * The app's banner (registered by AdsInitializer): AppUtils.showBannerAd with the banner's ad
     * unit, shown while the page's ad eligibility is YES. [layoutResId] would be the banner's
     * AdView layout, which the ads stand-in has no view for.
     */
    class AppBannerProvider(private val bannerAdUnitId: String) : BannerProvider {
        /**
         * Any eligibility other than YES maps to ShouldShowAds.NO, so a new AdEligibility value
         * hides the banner until it is mapped here.
         */
        @Composable
        override fun Banner(adEligibility: AdEligibility, title: String, modifier: Modifier, layoutResId: Int) =
            showBannerAd(modifier, if (adEligibility == AdEligibility.YES) ShouldShowAds.YES else ShouldShowAds.NO, bannerAdUnitId, title)
    }
}
