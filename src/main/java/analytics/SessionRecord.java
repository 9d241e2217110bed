/*
 * Immutable record of per-app counters, timestamps and optional values, identified by app id and
 * global event id. The short constructor starts a record. copyWith derives a new record that
 * replaces only the last three optional fields and leaves the original unchanged.
 */
package analytics;

public final class SessionRecord {
  public final String appId;
  public final String globalEventId;
  public final long count;
  public final long discardedEvents;
  public final long lastTimeMillisUtc;
  public final long timestamp;
  public final long snapshotCount;
  public final Long baseValue;
  public final Long startValue;
  public final Long durationMs;
  public final Boolean flag;
  
  /**
   * Counters, last time and snapshot count start at zero and every optional field at null; only
   * the timestamp comes from the caller.
   */
  public SessionRecord(String appId, String globalEventId, long timestamp) {
    this(appId, globalEventId, 0L, 0L, 0L, timestamp, 0L, null, null, null, null);
  }
  
  /**
   * Example: copyWith(5L, 100L, false) keeps the other eight fields and stores 5, 100 and null;
   * Boolean.TRUE or null is stored as given.
   */
  public final SessionRecord copyWith(Long startValue, Long durationMs, Boolean flag) {
    // A false flag is stored as null
    Boolean storedFlag = flag != null && !flag.booleanValue() ? null : flag;
    return new SessionRecord(appId, globalEventId, count, discardedEvents, lastTimeMillisUtc, timestamp,
        snapshotCount, baseValue, startValue, durationMs, storedFlag);
  }
  
  public SessionRecord(String appId, String globalEventId, long count, long discardedEvents, long lastTimeMillisUtc,
      long timestamp, long snapshotCount, Long baseValue, Long startValue, Long durationMs, Boolean flag) {
    com.google.android.gms.common.internal.D_2.e(appId);
    com.google.android.gms.common.internal.D_2.e(globalEventId);
    // These four conditions cover the counters and the last time; timestamp and the nullable
    // fields get no such check.
    com.google.android.gms.common.internal.D_2.b(count >= 0L);
    com.google.android.gms.common.internal.D_2.b(discardedEvents >= 0L);
    com.google.android.gms.common.internal.D_2.b(lastTimeMillisUtc >= 0L);
    com.google.android.gms.common.internal.D_2.b(snapshotCount >= 0L);
    this.appId = appId;
    this.globalEventId = globalEventId;
    this.count = count;
    this.discardedEvents = discardedEvents;
    this.lastTimeMillisUtc = lastTimeMillisUtc;
    this.timestamp = timestamp;
    this.snapshotCount = snapshotCount;
    this.baseValue = baseValue;
    this.startValue = startValue;
    this.durationMs = durationMs;
    this.flag = flag;
  }
}
