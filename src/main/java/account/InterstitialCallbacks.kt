package account

/** A Compose ads screen's interstitial callbacks: the ad showed over the screen, the user closed it. */
interface InterstitialCallbacks {
    /**
     * Called when the interstitial appears over the screen.
     */
    fun onInterstitialShown()

    fun onInterstitialDismissed()
}
