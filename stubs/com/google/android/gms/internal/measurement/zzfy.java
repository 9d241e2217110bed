// Stand-in for Play services' measurement protocol messages (Play services is not served):
// only the message type that analytics.EventRecord holds.
package com.google.android.gms.internal.measurement;

public final class zzfy {
    public static final class zzj {
    }
}
