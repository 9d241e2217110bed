// Stand-in for the Google Mobile Ads SDK's InterstitialAd (Play services ads is not served): no ad
// network is asked; load reports a loaded ad at once, show puts a full-screen placeholder over the
// activity, and a tap on it closes it and reports the ad dismissed.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

open class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}
    open fun onAdDismissedFullScreenContent() {}
}

abstract class InterstitialAdLoadCallback {
    abstract fun onAdLoaded(ad: InterstitialAd)
}

class InterstitialAd private constructor(val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    fun show(activity: Activity) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val placeholder = TextView(activity).apply {
            text = PLACEHOLDER_TEXT
            gravity = Gravity.CENTER
            setBackgroundColor(Color.DKGRAY)
            setTextColor(Color.WHITE)
            tag = PLACEHOLDER_TEXT
        }
        placeholder.setOnClickListener {
            content.removeView(placeholder)
            fullScreenContentCallback?.onAdDismissedFullScreenContent()
        }
        content.addView(placeholder, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        fullScreenContentCallback?.onAdShowedFullScreenContent()
    }

    companion object {
        /** The text and tag of the placeholder view. */
        const val PLACEHOLDER_TEXT = "Interstitial ad"

        @JvmStatic
        fun load(context: Context, adUnitId: String, callback: InterstitialAdLoadCallback) {
            // Calls back synchronously and never fails; the SDK loads asynchronously and can
            // report failure.
            callback.onAdLoaded(InterstitialAd(adUnitId))
        }
    }
}
