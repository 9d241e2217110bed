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
}
