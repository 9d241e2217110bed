package android.support.v4.media;

import iapprovider.IapConfigImpl;

/**
 * The app's in-app purchase statics, which the shrunk build merged into this class: the purchase
 * configuration, set at process start by IapInitializer.
 */
public final class a_2 {
    /** The purchase configuration; null until IapInitializer has run. */
    public static IapConfigImpl d;

    private a_2() {
    }
}
