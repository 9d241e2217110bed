/*
 * Collector that records the device's total offset from UTC in minutes and a locale tag built from
 * the lowercased language and country codes. collectTimeZoneAndLocale fills both fields and always
 * returns false.
 */
package analytics;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class DeviceTimeInfo extends Collector {
    public long offsetMinutes;
    public String localeTag;

    @Override
    public final boolean collectTimeZoneAndLocale() {
        Calendar calendar = Calendar.getInstance();
        // Example: UTC+1 in summer gives 3,600,000 plus 3,600,000 ms, which converts to 120.
        int zoneOffset = calendar.get(Calendar.ZONE_OFFSET);
        // Total offset from UTC, including daylight saving time, in minutes
        offsetMinutes = TimeUnit.MINUTES.convert(calendar.get(Calendar.DST_OFFSET) + zoneOffset, TimeUnit.MILLISECONDS);
        Locale locale = Locale.getDefault();
        // Locale.ENGLISH keeps lowercasing the same whatever the device locale, for example
        // Turkish.
        localeTag = com.huawei.openalliance.ad.ppskit.a_2.r(locale.getLanguage().toLowerCase(Locale.ENGLISH),
                "-", locale.getCountry().toLowerCase(Locale.ENGLISH));
        return false;
    }

    public DeviceTimeInfo(CollectorContext collectorContext) {
        super(collectorContext);
    }
}
