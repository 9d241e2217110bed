/*
 * Mutable holder for one event's time, name, parameters, numeric origin and proto form.
 */
package analytics;

import com.google.android.gms.internal.measurement.zzfy;

import java.util.Map;

public final class EventRecord {
    public long timestamp;
    public String name;
    public Map params;
    public int origin;
    public zzfy.zzj proto;
}
