package app.calendar.coroutines

import app.ads.ShouldShowAds
import app.calendar.AccountApi
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows the interstitial ad when ads are enabled and one is ready, otherwise finishes the flow.
 */
suspend fun MainViewModel.InterstitialAdContinuation() {
    val account = calendarDataManager
    // Every path that skips the ad ends in finishFlow, so the flow is never left hanging.
    if (shouldShowAds() == ShouldShowAds.YES) {
        if ((account as AccountApi).isInterstitialReady()) {
            (hostActivity as Main2Activity?)?.let { activity ->
                activity.pendingOnDone = null
                // With no network the ad is not shown and the flow is finished directly instead.
                if (activity.isNetworkAvailable()) {
                    (activity.adsManager.interstitialAd as InterstitialAd?)?.show(activity)
                } else {
                    activity.mainViewModel.finishFlow()
                }
            }
            // The follow-up runs even when no host activity is attached.
            withContext(Dispatchers.IO) {
                AdsFollowUp(this@InterstitialAdContinuation)
            }
        } else {
            finishFlow()
        }
    } else {
        finishFlow()
    }
}

/** [InterstitialAdContinuation] in the form the drawer's toggle launches. */
class InterstitialAdContinuation(private val viewModel: MainViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.InterstitialAdContinuation()
}

/** After the interstitial shows over the screen, the flow goes on as without it: the drawer opens behind it. */
internal fun AdsFollowUp(viewModel: MainViewModel) = viewModel.finishFlow()
