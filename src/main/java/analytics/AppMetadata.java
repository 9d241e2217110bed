/*
 * Collects an app's identity and settings from an application context, an optional config object
 * and a first-open time. When config is given, its fields are copied into the public mutable
 * fields. Otherwise enabled stays true and the other fields keep Java defaults.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdw;

public final class AppMetadata {
    public final Context context;
    public String appId;
    public zzdw config;
    public Boolean dataCollectionEnabled;
    public String gmpAppId;
    public String appInstanceId;
    public long installTime;
    public String appVersion;
    public boolean enabled;
    public final Long firstOpenTime;

    public AppMetadata(Context context, zzdw config, Long id) {
        enabled = true;
        com.google.android.gms.common.internal.D_2.i(context);
        Context applicationContext = context.getApplicationContext();
        com.google.android.gms.common.internal.D_2.i(applicationContext);
        // Keeps the application context rather than the one passed in, so a shorter-lived context
        // such as an activity is not retained.
        this.context = applicationContext;
        firstOpenTime = id;
        if (config != null) {
            this.config = config;
            appId = config.zzf;
            gmpAppId = config.zze;
            appInstanceId = config.zzd;
            enabled = config.zzc;
            installTime = config.zzb;
            appVersion = config.zzh;
            Bundle bundle = config.zzg;
            if (bundle != null) {
                // Stays null when config or its bundle is null; a bundle without this key yields
                // true.
                dataCollectionEnabled = bundle.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }
}
