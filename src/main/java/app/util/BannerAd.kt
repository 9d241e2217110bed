package app.util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ads.ShouldShowAds

/**
 * AppUtils.showBannerAd's conditions in the build (its compiled body stays in AppUtilsUnbuilt: it
 * puts the banner's AdView in an AndroidView, which the desktop Compose build lacks). The Play
 * services ads stand-in loads no ad, so the banner is its placeholder: a box with [title].
 */
@Composable
fun showBannerAd(modifier: Modifier = Modifier, shouldShowAds: ShouldShowAds, bannerAdUnitId: String, title: String) {
    // The banner is shown only when ads are allowed and an ad unit id is set
    if (shouldShowAds != ShouldShowAds.NO && bannerAdUnitId.isNotBlank()) {
        // heightIn sets only a minimum, so a long title can still make the box taller. The
        // caller's modifier comes first, and the minimum height and gray background are added
        // after it.
        Box(modifier.heightIn(min = 64.dp).background(Color.LightGray), contentAlignment = Alignment.Center) {
            Text(title)
        }
    }
}
