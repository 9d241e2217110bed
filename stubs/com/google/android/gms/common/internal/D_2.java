// Stand-in for Play services' argument checks (Play services is not served): the three checks
// that the code calls, each throwing as an argument check does.
package com.google.android.gms.common.internal;

import android.text.TextUtils;

public final class D_2 {
    /** Checks an argument's condition. */
    public static void b(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /** Checks that a string is neither null nor empty, and returns it. */
    public static String e(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    /** Checks that a reference is not null, and returns it. */
    public static <T> T i(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
