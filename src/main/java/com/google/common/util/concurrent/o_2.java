package com.google.common.util.concurrent;

import analytics.DefaultAnalyticsHelper;
import java.util.ArrayList;

/**
 * The app's analytics statics, which the shrunk build merged into this class: the helpers that
 * analytics events go to, installed at process start by AnalyticsInitializer.
 */
public final class o_2 {
    /** The analytics helpers; null until AnalyticsInitializer has run. */
    public static ArrayList<DefaultAnalyticsHelper> d;

    private o_2() {
    }

    // The analytics events that the screens send (M: a click on a screen, N: a message with its
    // tag, O: a screen shown); they go to the app's log.
    public static void M(android.content.Context context, String screen, String event) {
        app.logging.AdsLogger.log("Analytics " + screen + ": " + event);
    }

    public static void N(android.content.Context context, String message, String tag) {
        app.logging.AdsLogger.log("Analytics " + tag + ": " + message);
    }

    public static void O(android.content.Context context, String screen, String className) {
        app.logging.AdsLogger.log("Analytics screen " + screen + (className == null ? "" : " (" + className + ")"));
    }
}
