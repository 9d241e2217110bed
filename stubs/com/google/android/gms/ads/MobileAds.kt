// Stand-in for the Google Mobile Ads SDK's MobileAds (Play services ads is not served): setting up
// the SDK connects to no ad network, so no ad is ever loaded or shown from a network.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    @JvmStatic
    fun initialize(context: Context) {
    }
}
