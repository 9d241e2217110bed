/*
 * Immutable entry that holds a named, keyed value with its origin and timestamp.
 */
package analytics;

public final class EventEntry {
    public final String name;
    public final String origin;
    public final String key;
    public final long timestamp;
    public final Object value;

    public EventEntry(String eventName, String origin, String eventKey, long time, Object value) {
        // Only name and key go through D_2.e; origin and value are stored as given.
        com.google.android.gms.common.internal.D_2.e(eventName);
        com.google.android.gms.common.internal.D_2.e(eventKey);
        name = eventName;
        this.origin = origin;
        key = eventKey;
        timestamp = time;
        this.value = value;
    }
}
