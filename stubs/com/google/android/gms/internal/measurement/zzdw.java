// Stand-in for Play services' measurement start-up parameters (Play services is not served):
// only the fields that analytics.AppMetadata reads.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class zzdw {
    public long zzb;
    public boolean zzc;
    public String zzd;
    public String zze;
    public String zzf;
    public Bundle zzg;
    public String zzh;
}
