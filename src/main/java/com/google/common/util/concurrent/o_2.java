package com.google.common.util.concurrent;

import analytics.DefaultAnalyticsHelper;
import android.content.Context;
import android.os.Bundle;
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

    /** Logs an event of a category (e.g. "Settings") with its action (e.g. "Pressed Rate Us"). */
    public static void M(Context context, String category, String action) {
        Bundle params = new Bundle();
        params.putString("action", action);
        log(category, params);
    }

    /** Logs a click on a labelled item of a screen. */
    public static void N(Context context, String label, String screen) {
        Bundle params = new Bundle();
        params.putString("label", label);
        params.putString("screen", screen);
        // Every click shares the event name "click", and only label and screen tell them apart.
        log("click", params);
    }

    /** Logs that a screen was opened, with where it was opened from when known. */
    public static void O(Context context, String screenName, @androidx.annotation.Nullable String source) {
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        // A null source leaves the key out rather than storing a null value.
        if (source != null) {
            params.putString("source", source);
        }
        log("screen_view", params);
    }

    private static void log(String name, Bundle params) {
        // Events logged before the helpers are installed are dropped, not queued.
        if (d == null) {
            return;
        }
        // Every helper gets the same Bundle instance, so a change one helper makes is seen by
        // those after it.
        for (DefaultAnalyticsHelper helper : d) {
            helper.logEvent(name, params);
        }
    }
}
