/*
 * Adapts a zzdy instance to the D0_2 interface by forwarding each interface method to exactly one
 * delegate call, passing arguments through unchanged and returning the delegate's result.
 * Interface and delegate method names do not line up, so each method body is the only record of
 * which delegate call backs which interface method.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdy;

import java.util.List;
import java.util.Map;

import t7.D0_2;

public final class AnalyticsDelegate implements D0_2 {
    public final zzdy delegate;

    public AnalyticsDelegate(zzdy delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int zza(String str) {
        return delegate.zza(str);
    }

    /**
     * zzf forwards to the no-argument delegate.zza(), and the String getters below are shifted the
     * same way (zzg to zzf, zzh to zzg, and so on).
     */
    @Override
    public final long zzf() {
        return delegate.zza();
    }

    @Override
    public final String zzg() {
        return delegate.zzf();
    }

    @Override
    public final String zzh() {
        return delegate.zzg();
    }

    @Override
    public final String zzi() {
        return delegate.zzh();
    }

    @Override
    public final String zzj() {
        return delegate.zzi();
    }

    @Override
    public final void zza(Bundle bundle) {
        delegate.zza(bundle);
    }

    @Override
    public final void zzb(String str) {
        delegate.zzb(str);
    }

    /**
     * c goes to the three-argument delegate.zza, while e below goes to the three-argument
     * delegate.zzb; the two must not be swapped.
     */
    @Override
    public final void c(String str, String str2, Bundle bundle) {
        delegate.zza(str, str2, bundle);
    }

    @Override
    public final void zzc(String str) {
        delegate.zzc(str);
    }

    @Override
    public final List f(String str, String str2) {
        return delegate.zza(str, str2);
    }

    @Override
    public final Map d(String str, String str2, boolean z) {
        return delegate.zza(str, str2, z);
    }

    @Override
    public final void e(String str, String str2, Bundle bundle) {
        delegate.zzb(str, str2, bundle);
    }
}
