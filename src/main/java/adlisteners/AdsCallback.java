package adlisteners;

/** A non-Compose ads screen's interstitial callbacks: the ad showed over the screen, the user closed it. */
public interface AdsCallback {
    void onInterstitialShowed();

    void onInterstitialDismissed();
}
