// Stand-in for a string helper of the Huawei ads kit (not served): joins two strings with a
// separator between them.
package com.huawei.openalliance.ad.ppskit;

public final class a_2 {
    public static String r(String first, String separator, String second) {
        return first + separator + second;
    }

    /** Appends a number and a closing character and returns the whole text. */
    public static String s(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
