package ads

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Where screens find the banner ad view; null while no ad provider is registered. */
object AdBanners {
    var provider: BannerProvider? = null

    /** Draws a banner with the given layout resource. */
    interface BannerProvider {
        @Composable
        fun Banner(adEligibility: AdEligibility, title: String, modifier: Modifier, layoutResId: Int)
    }
}
