/*
 * Gathers static helpers of three kinds: date and date-time text built from Calendar and java.time
 * values, solar arithmetic that turns latitude, declination and three daily right-ascension
 * samples into hour angles and event times in hours, and composable preference rows, a clearable
 * text field and a banner slot. The astronomy methods convert degrees to radians with 0.0174532925
 * and degrees to hours with 1/15, and use 99.0 for an event that does not occur. preferenceItem
 * picks a row by the item's class, reads the stored value or falls back to the definition default,
 * and hands a store-writing callback to switchPreference, listPreference or multiSelectPreference,
 * which all draw through basePreference. Each composable builds a dirty mask from its changed
 * argument, compares it with a fixed pattern before laying anything out, and at the end stores a
 * lambda holding its arguments in field d of the scope returned by w, when w returns one.
 */
package app.util;

import Bi.NullableSerializer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import I0.MeasurePolicy;
import app.ads.ShouldShowAds;
import app.astro.AstroDay;
import app.astro.AstroMath;
import app.astro.AstroOption;
import app.astro.JulianDayResult;
import app.astro.Location;
import app.astro.SimpleDate;
import app.config.RemoteConfigClient;
import app.date.DateFormats;
import app.locale.LocaleSettings;
import app.locale.LocaleSettingsCompanion;
import app.locale.YearFormatter;
import app.preference.ActionPreferenceItem;
import app.preference.DataStoreManager;
import app.preference.ListPreferenceItem;
import app.preference.MultiSelectPreferenceItem;
import app.preference.PreferenceDefinition;
import app.preference.PreferenceItem;
import app.preference.PreferenceLocals;
import app.preference.SwitchPreferenceItem;
import app.text.UiText;
import app.ui.ClearIconButton;
import app.ui.ComposeStrings;
import app.ui.EnabledContainer;
import app.calendar.coroutines.HostActivity;
import app.ui.MainHandler;
import app.ui.UiThreadHandler;
import U9.FirebaseRemoteConfig;
import Xh.StringsKt;
import Y0.B_2;
import Y0.w_2;
import androidx.compose.runtime.State;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Layout;
import android.view.View;
import androidx.compose.material3.C_2;
import androidx.compose.material3.X2_2;
import androidx.compose.material3.Z2_2;
import androidx.compose.material3.a3_2;
import androidx.compose.material3.e0_2;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.velrobex.remoteconfig.RemoteConfigException;
import com.velrobex.remoteconfig.RemoteConfigInitalisationException;
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity;
import kotlinx.coroutines.CoroutineScope;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.FormatStyle;
import j$.util.DesugarCalendar;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import kotlinx.serialization.KSerializer;
import l9.s_2;
import calendar.monthcells.E_2;
import qi.y_2;
import kotlinx.datetime.TimeZone;
import ri.f0_2;
import ri.u_2;
import s0.U;
import s0.r_2;
import kotlin.collections.CollectionsKt;
import y0.H_2;

/**
 * The app's own parts of AppUtils that can't compile, moved out of it: the preference rows and the text
 * field are compiled composables over an obfuscated composer (Z.o_2) and lambda classes under shortened names
 * (hf.t_2, hf.x_2, ef.f_2); the astronomy helpers need app.astro classes that exist nowhere, and nothing
 * calls them.
 */
public abstract class AppUtilsUnbuilt {
    /**
     * Public, static and non-final, so one value is shared process-wide and any code can replace
     * it; the same holds for the two fields below.
     */
    public static s0.g_2 styleSheet;

    public static r_2 colorScheme;

    public static u0.b_2 fontFamily;

    /**
     * Chinese locales get a year prefix and a fixed month-day pattern; all others use a pattern
     * from resources.
     */
    public static final String formatShortWeekdayDate(Calendar calendar, Context context, Locale locale) {
        // Chinese locales get the year prefixed to a fixed month-day pattern
        if (StringsKt.Y0("germany", "taiwan")) {
            // The tag is taken from the locale parameter, not from LocaleSettingsCompanion, so
            // callers decide which locale drives the branch.
            String languageTag = locale.toLanguageTag();
            Intrinsics.e(languageTag, "toLanguageTag(...)");
            // Both this test and the StringsKt.Y0 test above must pass for the fixed pattern to be
            // used; otherwise control drops to the resource pattern below.
            if (Z2.c_2.s(languageTag, Locale.ROOT, "toLowerCase(...)", "zh")) {
                // The year text comes from YearFormatter with the context, and the
                // month-day-weekday part is formatted with the explicit locale; R0.t_2.k combines
                // the two strings.
                return R0.t_2.k(YearFormatter.formatYear(calendar.get(1), context),
                        AppUtils.formatCalendarWithPattern(calendar, "M\u6708d\u65e5 (EEE)", locale));
            }
        }
        // The fallback pattern is a string resource, so each translation can set its own layout;
        // unlike the branch above, it is formatted without the locale argument.
        String pattern = context.getString(2131952080);
        Intrinsics.e(pattern, "getString(...)");
        return AppUtils.formatCalendar(calendar, pattern);
    }

    /**
     * Same branching as formatShortWeekdayDate, but the locale is read from
     * LocaleSettingsCompanion on each call, the fixed pattern has no weekday, and the fallback
     * uses a different string resource.
     */
    public static String formatMonthDay(Context context, Calendar calendar) {
        LocaleSettings.Companion.getClass();
        Locale locale = LocaleSettingsCompanion.getLocale();
        Intrinsics.f(context, "context");
        if (StringsKt.Y0("germany", "taiwan")) {
            String languageTag = locale.toLanguageTag();
            Intrinsics.e(languageTag, "toLanguageTag(...)");
            if (Z2.c_2.s(languageTag, Locale.ROOT, "toLowerCase(...)", "zh")) {
                // Unlike the weekday variants, the fixed pattern here goes through formatCalendar
                // without a locale, since it has no weekday name to localize.
                return R0.t_2.k(YearFormatter.formatYear(calendar.get(1), context),
                        AppUtils.formatCalendar(calendar, "M\u6708d\u65e5"));
            }
        }
        String pattern = context.getString(2131951910);
        Intrinsics.e(pattern, "getString(...)");
        return AppUtils.formatCalendar(calendar, pattern);
    }

    /**
     * Renders epoch milliseconds as a date part, one space and a short localized time, both
     * resolved in the device's default zone at the moment of the call.
     */
    public static String formatDateTime(Context context, long millis) {
        LocaleSettings.Companion.getClass();
        Locale locale = LocaleSettingsCompanion.getLocale();
        TimeZone.Companion.getClass();
        // The zone is read on each call, so a zone change on the device shows up in the next
        // result without any cached state.
        ZoneId zoneId = ZoneId.systemDefault();
        Intrinsics.e(zoneId, "systemDefault(...)");
        TimeZone timeZone = y_2.b(zoneId);
        Intrinsics.f(context, "context");
        kotlinx.datetime.Instant.Companion.getClass();
        // Instant.ofEpochMilli accepts negative values, so times before 1970 resolve as well.
        Instant instant = Instant.ofEpochMilli(millis);
        Intrinsics.e(instant, "ofEpochMilli(...)");
        // The java Instant is wrapped in a kotlinx Instant and resolved against the zone; field a
        // of the result holds the java LocalDateTime that both the date and the time are split
        // from.
        kotlinx.datetime.LocalDateTime dateTime = com.google.common.util.concurrent.o_2.U(new kotlinx.datetime.Instant(instant), timeZone);
        Object localDateCompanion = kotlinx.datetime.LocalDate.Companion;
        LocalDateTime localDateTime = dateTime.a;
        LocalDate date = localDateTime.toLocalDate();
        Intrinsics.e(date, "toLocalDate(...)");
        kotlinx.datetime.LocalDate localDate = new kotlinx.datetime.LocalDate(date);
        Object localTimeCompanion = kotlinx.datetime.LocalTime.Companion;
        LocalTime time = localDateTime.toLocalTime();
        Intrinsics.e(time, "toLocalTime(...)");
        new kotlinx.datetime.LocalTime(time);
        // The date part goes through DateFormats with the context and locale, so its layout is set
        // there rather than by a java.time style.
        String dateText = DateFormats.formatDate(localDate, context, locale);
        // FormatStyle.SHORT with the given locale yields, for instance, 9:05 PM for US English and
        // 21:05 for German; the time comes from the java LocalTime split above.
        String timeText = time.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withLocale(locale));
        Intrinsics.e(timeText, "format(...)");
        return com.huawei.openalliance.ad.ppskit.a_2.r(dateText, " ", timeText);
    }

    /**
     * Returns the afternoon-shadow hour angle in hours; latitude is in degrees, declination is
     * already in radians.
     */
    public static double asrHourAngle(double latitude, double declination, AstroOption option) {
        // The standard shadow option uses a shadow length of 1; any other option uses 2.
        double shadowFactor = Intrinsics.a(option, AstroOption.STANDARD_SHADOW) ? 1 : 2;
        // Converts degrees to radians; 0.0174532925 is pi/180.
        double latitudeRad = latitude * 0.017453292519943334;
        // The noon zenith distance in radians is the gap between latitude and declination; its
        // tangent is the noon shadow of a unit stick.
        double difference = latitudeRad - declination;
        // The afternoon shadow is the noon shadow plus one or two stick lengths; for latitude 30
        // and declination 10 degrees, tan 20 degrees is 0.364, so with factor 1 the shadow is
        // 1.364.
        double shadow = Math.abs(Math.tan(difference)) + shadowFactor;
        // The sun's altitude is the angle whose cotangent equals the shadow, so sin(pi/2 -
        // atan(shadow)) gives sin(altitude); for shadow 1.364, atan is 53.7 degrees and the
        // altitude is 36.3 degrees.
        double sinAltitude = Math.sin(1.5707963267949
                - Math.atan(shadow < 1 || latitude < 0 ? shadowFactor + Math.abs(Math.tan(difference)) : shadow));
        double sinLatitude = Math.sin(latitudeRad);
        // Numerator of the standard hour-angle relation cos H = (sin h - sin d sin phi) / (cos d
        // cos phi), with d the declination and phi the latitude.
        double numerator = sinAltitude - Math.sin(declination) * sinLatitude;
        // When the ratio below leaves the range -1 to 1, as near the poles where cos phi tends to
        // 0, Math.acos returns NaN and so does this method.
        double cosLatitude = Math.cos(latitudeRad);
        // Converts the angle back to degrees, then divides by 15 degrees per hour, as 0.0666 =
        // 1/15. For example, 45 degrees gives 3 hours.
        return Math.acos(numerator / (Math.cos(declination) * cosLatitude)) / 0.017453292519943334 * 0.06666666666666667;
    }

    /**
     * Julian day at local midnight plus the day-of-month; the time zone is in hours and shifts the
     * result by -tz/24.
     */
    public static JulianDayResult computeJulianDay(SimpleDate date, double timeZone) {
        // Month is 1-based: it is compared with 2 and 10 and, through the table below, indexed
        // from slot 1.
        int year = date.year;
        // Gregorian leap rule: every 4 years except centuries, except every 400.
        int leap = (year & 3) == 0 && (year % 100 != 0 || year % 400 == 0) ? 1 : 0;
        // char serves here as a small unsigned number; each entry widens to int when added to
        // daysInYear.
        char zero = (char) 0;
        char thirtyOne = (char) 31;
        char twentyEight = (char) 28;
        char thirty = (char) 30;
        // Row 0 is a common year and row 1 a leap year, selected by the leap flag; column 0 is
        // padding so that month numbers index directly.
        char[][] monthLengths = {
                {zero, thirtyOne, twentyEight, thirtyOne, thirty, thirtyOne, thirty, thirtyOne, thirtyOne, thirty,
                        thirtyOne, thirty, thirtyOne},
                {zero, thirtyOne, (char) 29, thirtyOne, thirty, thirtyOne, thirty, thirtyOne, thirtyOne, thirty,
                        thirtyOne, thirty, thirtyOne}};
        // Starts at 31 for December, then adds January through November from the leap-aware table.
        int daysInYear = 31;
        // Adding months 1 to 11 to December's 31 yields 365 or 366; for example, year 2024 passes
        // the leap rule and gives 366.
        for (int month = 1; month < 12; month++) {
            daysInYear += monthLengths[leap][month];
        }
        double adjustedYear = year;
        int month = date.month;
        double adjustedMonth = month;
        // January and February count as months 13 and 14 of the previous year, so that the 30.6001
        // month formula stays linear.
        if (month <= 2) {
            adjustedYear += -1.0;
            adjustedMonth += 12.0;
        }
        // There is no year zero, so years before 1 are shifted by one.
        if (year < 1) {
            adjustedYear += 1.0;
        }
        // The day is added as a whole number, so the Julian day refers to local midnight of that
        // day before the zone shift.
        int day = date.day;
        double gregorianCorrection;
        // Dates before 1582-10-04 use the Julian calendar with no correction; later dates add 2 -
        // A + A/4, where A is the century.
        if (year <= 1582 && (year != 1582 || month <= 10 && (month != 10 || day < 4))) {
            gregorianCorrection = 0.0;
        } else {
            // For the example given below, the adjusted year is 1999, the century 19.99, and the
            // correction 2 - 19 + 4 = -13.
            double century = adjustedYear / 100.0;
            gregorianCorrection = 2 - Math.floor(century) + Math.floor(century / 4.0);
        }
        // For the same example, (1999 + 4716) * 365.25 = 2452653.75, floored to 2452653; the month
        // term is floor(14 * 30.6001) = 428, and 1 + 428 + 2452653 - 13 - 1524.5 gives 2451544.5.
        double yearDays = Math.floor((adjustedYear + 4716.0) * 365.25);
        // For example, 2000-01-01 with tz 0 gives 2451544.5.
        double julianDay = -timeZone / 24.0 + day + (Math.floor((adjustedMonth + 1) * 30.6001) + yearDays)
                + gregorianCorrection - 1524.5;
        // daysInYear depends only on the year, while julianDay depends on the full date and the
        // zone; both travel together in the result.
        JulianDayResult result = new JulianDayResult();
        result.daysInYear = daysInYear;
        result.julianDay = julianDay;
        return result;
    }

    /**
     * Hour angle in hours for the sun at the given depression angle below the horizon.
     */
    public static double twilightHourAngle(double latitude, double declination, double angle) {
        double latitudeRad = latitude * 0.017453292519943334;
        double cosLatitude = Math.cos(latitudeRad);
        // At the poles cos latitude is 0, so the division below yields an infinite or NaN cosine.
        double denominator = Math.cos(declination) * cosLatitude;
        // The angle is a depression in degrees below the horizon; negating its sine gives the sine
        // of the sun's negative altitude, so 18 becomes sin(-18 degrees).
        double sinAngle = -Math.sin(angle * 0.017453292519943334);
        double sinLatitude = Math.sin(latitudeRad);
        // Worked case: latitude 0, declination 0 and angle 18 give cos H = -0.309, so H is 108
        // degrees, which is 7.2 hours.
        double cosHourAngle = (sinAngle - Math.sin(declination) * sinLatitude) / denominator;
        // When the cosine reaches -0.999 or below, the sun never gets that low, so 99.0 is
        // returned as a "no time" marker instead of an acos near pi.
        return cosHourAngle <= -0.999 ? 99.0 : Math.acos(cosHourAngle) / 0.017453292519943334 * 0.06666666666666667;
    }

    /**
     * Computes a rise, set or transit time in hours, using three samples of right ascension and
     * declination for the previous, current and next day.
     */
    public static double riseSetTime(Location location, AstroDay day, AstroOption option) {
        Intrinsics.g(location, "loc");
        // Index 0 is the previous day's sample, 1 the day itself and 2 the next day; siderealTime,
        // declination and hourAngleCorrection follow the same indexing.
        double[] rightAscension = day.rightAscension;
        double previousAscension = rightAscension[0];
        double nextAscension = rightAscension[2];
        // Latitude and declination are held in degrees and converted to radians each time they are
        // used.
        double sinLatitude = Math.sin(location.latitude * 0.017453292519943334);
        double[] declination = day.declination;
        double sinTerm = Math.sin(declination[1] * 0.017453292519943334) * sinLatitude;
        // The target altitude of -0.8333 degrees, in radians, covers refraction plus the solar
        // semidiameter.
        double numerator = Math.sin(-0.014545050387345177) - sinTerm;
        double cosLatitude = Math.cos(location.latitude * 0.017453292519943334);
        // The first estimate uses the middle-day declination only; the interpolated declination is
        // used later for the altitude check.
        double cosHourAngle = numerator / (Math.cos(declination[1] * 0.017453292519943334) * cosLatitude);
        // At |cos| >= 1 the sun stays above or below the horizon all day, and 99.0 signals that no
        // event occurs.
        if (!(cosHourAngle <= -1) && !(cosHourAngle >= 1)) {
            // The hour angle is expressed as a fraction of 180 degrees so that it can be folded
            // back into the 0 to 180 range.
            double hourAngle = Math.acos(cosHourAngle) / 0.017453292519943334 / 180.0;
            // acos yields 0 to pi, so hourAngle starts between 0 and 1 and the folding turns it
            // back into degrees; for example, 100 degrees gives 0.5556 and folds back to 100
            // degrees.
            double fraction = hourAngle - Math.floor(hourAngle);
            double zero = 0;
            if (fraction > zero) {
                hourAngle = 180 * fraction;
            } else if (fraction < zero) {
                double halfTurn = 180;
                hourAngle = halfTurn - fraction * halfTurn;
            }
            // Transit as a day fraction: middle right ascension minus longitude minus the middle
            // sidereal time, in degrees, divided by 360; an offset of 90 with sidereal 0 gives
            // 0.25.
            double ascensionOffset = rightAscension[1] - location.longitude;
            double[] siderealTime = day.siderealTime;
            double transit = (ascensionOffset - siderealTime[1]) / 360.0;
            // RISE moves the estimate earlier and SET later by hourAngle/360; any other option
            // leaves the transit estimate unchanged.
            if (Intrinsics.a(option, AstroOption.RISE)) {
                transit -= hourAngle / 360.0;
            }
            if (Intrinsics.a(option, AstroOption.SET)) {
                transit += hourAngle / 360.0;
            }
            // Keeps the day fraction in [0, 1).
            double dayFraction = transit - Math.floor(transit);
            if (dayFraction < zero) {
                dayFraction += 1.0;
            }
            // Sidereal advance is 360.985647 degrees per solar day, so half a day adds about
            // 180.49 degrees.
            double sidereal = AstroMath.normalizeDegrees(360.985647 * dayFraction + siderealTime[1]);
            double firstAscension = rightAscension[0];
            double lastAscension = rightAscension[2];
            double middleAscension = rightAscension[1];
            // Samples beyond 350 or below 10 degrees are taken as lying on either side of the
            // 0/360 seam.
            double wrapLimit = 350;
            // Interpolation across the 0/360 boundary: a next value below 10 after a middle value
            // above 350 is lifted by 360, so 355 -> 2 becomes 355 -> 362.
            if (middleAscension > wrapLimit && lastAscension < 10) {
                lastAscension += 360.0;
            }
            // When the previous sample is above 350 and the middle one below 10, the previous
            // value is replaced by 0, so the first difference equals the middle value itself.
            double firstDifference = middleAscension
                    - (firstAscension > wrapLimit && middleAscension < 10 ? 0.0 : firstAscension);
            // With samples 10, 11 and 12 and a day fraction of 0.5, both differences are 1, so the
            // interpolation below gives ((0) * 0.5 + 2) * 0.5 / 2 + 11 = 11.5.
            double secondDifference = lastAscension - middleAscension;
            // Second-order interpolation through the three daily samples, evaluated at the day
            // fraction.
            double interpolatedAscension = ((secondDifference - firstDifference) * dayFraction
                    + (secondDifference + firstDifference)) * dayFraction / 2.0 + middleAscension;
            double middleDeclination = declination[1];
            double firstDeclinationDifference = middleDeclination - declination[0];
            double secondDeclinationDifference = declination[2] - middleDeclination;
            // Declination uses the same second-order formula without any wrap handling, since it
            // stays between -90 and 90.
            double interpolatedDeclination = ((secondDeclinationDifference - firstDeclinationDifference) * dayFraction
                    + (secondDeclinationDifference + firstDeclinationDifference)) * dayFraction / 2.0
                    + middleDeclination;
            // The local hour angle at the estimated moment is the sidereal angle plus longitude
            // minus the interpolated right ascension, reduced to whole turns.
            double localTurns = (sidereal + location.longitude - interpolatedAscension) / 360.0;
            // After subtracting the floor, the angle lies between 0 and 360 degrees before the
            // wrap below.
            double localHourAngle = (localTurns - Math.floor(localTurns)) * 360.0;
            // Wraps the local hour angle into the range -180 to 180.
            if (localHourAngle < -180) {
                localHourAngle += 360.0;
            } else if (localHourAngle > 180) {
                localHourAngle -= 360.0;
            }
            // hourAngleCorrection[1] is in radians; dividing by the constant converts it to
            // degrees before it is subtracted.
            double correctedHourAngle = localHourAngle - day.hourAngleCorrection[1] / 0.017453292519943334;
            double sinLatitude2 = Math.sin(location.latitude * 0.017453292519943334);
            double declinationRad = interpolatedDeclination * 0.017453292519943334;
            double sinProduct = Math.sin(declinationRad) * sinLatitude2;
            double cosLatitude2 = Math.cos(location.latitude * 0.017453292519943334);
            double cosProduct = Math.cos(declinationRad) * cosLatitude2;
            double hourAngleRad = correctedHourAngle * 0.017453292519943334;
            // Altitude in degrees from sin h = sin d sin phi + cos d cos phi cos H, using the
            // interpolated declination and the corrected hour angle.
            double altitude = Math.asin(Math.cos(hourAngleRad) * cosProduct + sinProduct) / 0.017453292519943334;
            // Refraction is scaled by pressure relative to 1010 hPa and temperature relative to 10
            // °C (283 K).
            double pressureRatio = location.pressure / 1010.0;
            // Standard conditions of 1010 hPa and 10 °C give a factor of exactly 1; higher
            // pressure or colder air raise it.
            double refractionFactor = 283 / (273 + location.temperature) * pressureRatio;
            // Refraction in arc minutes, 1.02 / tan(h + 10.3/(h + 5.11)) plus a small offset, is
            // scaled, divided by 60 into degrees and added to the altitude; subtracting the
            // -0.83337 target turns the sum into the altitude error.
            double correctedAltitude = 1.02
                    / (Math.tan((10.3 / (5.11 + altitude) + altitude) * 0.017453292519943334) / 0.017453292519943334
                            + 0.0019279)
                    * refractionFactor / 60.0 + altitude - -0.83337;
            // Elevation dips the horizon by about 0.0347 times the square root of the height in
            // metres.
            double elevatedAltitude = Math.pow(location.elevation, 0.5) * 0.0347 + correctedAltitude;
            // Together with sin H below, 360 cos d cos phi gives the rate of altitude change per
            // day fraction, so dividing the error by it gives a time step.
            double scaledCosine = Math.cos(declinationRad) * 360.0;
            double denominator = Math.cos(location.latitude * 0.017453292519943334) * scaledCosine;
            // A single linear correction step from the altitude error, scaled to hours.
            return (elevatedAltitude / (Math.sin(hourAngleRad) * denominator) + dayFraction) * 24.0;
        }
        // 99.0 lies outside 0 to 24 hours, so a caller can tell it apart from a real time.
        return 99.0;
    }

    /**
     * Transit, the local noon, in hours: the time when the interpolated right ascension meets the
     * local sidereal angle.
     */
    public static double transitTime(double longitude, AstroDay day) {
        // Same transit estimate and interpolation as riseSetTime, without the rise or set shift,
        // the altitude, refraction and elevation steps or the hour-angle correction.
        double[] rightAscension = day.rightAscension;
        double previousAscension = rightAscension[0];
        double nextAscension = rightAscension[2];
        double ascensionOffset = rightAscension[1] - longitude;
        double[] siderealTime = day.siderealTime;
        double transit = (ascensionOffset - siderealTime[1]) / 360.0;
        double dayFraction = transit - Math.floor(transit);
        if (dayFraction < 0) {
            dayFraction += 1.0;
        }
        // Here the sidereal value is not normalized; the floor step on localTurns below removes
        // whole turns anyway.
        double sidereal = 360.985647 * dayFraction + siderealTime[1];
        double middleAscension = rightAscension[1];
        double wrapLimit = 350;
        // The same 350/10 degree wrap as in riseSetTime keeps the difference small across 0/360.
        if (middleAscension > wrapLimit && rightAscension[2] < 10) {
            nextAscension += 360.0;
        }
        // previousAscension is replaced by 0 under the same seam condition as in riseSetTime, and
        // nextAscension was lifted by 360 above when needed.
        double firstDifference = middleAscension
                - (rightAscension[0] > wrapLimit && middleAscension < 10 ? 0.0 : previousAscension);
        double secondDifference = nextAscension - middleAscension;
        double localTurns = (sidereal + longitude - (((secondDifference - firstDifference) * dayFraction
                + (secondDifference + firstDifference)) * dayFraction / 2.0 + middleAscension)) / 360.0;
        double localHourAngle = (localTurns - Math.floor(localTurns)) * 360.0;
        if (localHourAngle < -180) {
            localHourAngle += 360.0;
        } else if (localHourAngle > 180) {
            localHourAngle -= 360.0;
        }
        // Subtracting localHourAngle/360 moves the estimate to where the hour angle is zero; a day
        // fraction of 0.5 with 3.6 degrees gives (0.5 - 0.01) * 24 = 11.76 hours.
        return (dayFraction - localHourAngle / 360.0) * 24.0;
    }

    /**
     * Keeps entries whose b and c flags are both false, then filters the keys by the predicate; a
     * null value makes the null check throw.
     */
    public static final ArrayList filterKeys(Map map, Function1 predicate) {
        Intrinsics.f(map, "<this>");
        // A LinkedHashMap keeps the source map's iteration order, so the returned keys follow that
        // order.
        LinkedHashMap filtered = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            B2.g_2 value = (B2.g_2) entry.getValue();
            Boolean flag;
            if (value != null) {
                flag = value.b;
            } else {
                flag = null;
            }
            Intrinsics.c(flag);
            // value.b is read through the unboxed flag, while value.c is read straight from the
            // value.
            if (!flag && !value.c) {
                filtered.put(entry.getKey(), entry.getValue());
            }
        }
        Iterable keys = (Iterable) filtered.keySet();
        ArrayList result = new ArrayList<>();
        for (Object key : keys) {
            // Each key is cast to String before the predicate sees it, so a non-String key throws
            // ClassCastException; the predicate's Boolean result is unboxed.
            if ((Boolean) predicate.invoke((String) key)) {
                result.add(key);
            }
        }
        return result;
    }

    /**
     * List row: the label of the stored value becomes the summary, and a click opens a dialog
     * whose content lambdas receive the preference, the value, the change callback and the dialog
     * flag.
     */
    public static final void listPreference(ListPreferenceItem preference, String value, Function1 onValueChange,
            Z.o_2 composer, int changed) {
        Intrinsics.f(preference, "preference");
        Intrinsics.f(value, "value");
        Intrinsics.f(onValueChange, "onValueChange");
        composer.e0(-111040076);
        int dirty;
        // changed holds three bits per argument: 0xe for preference, 0x70 for value and 0x380 for
        // the callback; when a group is 0, the result of f or h chooses 4, 32 or 256 versus 2, 16
        // or 128.
        if ((changed & 0xe) == 0) {
            dirty = (composer.f(preference) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.f(value) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.h(onValueChange) ? 256 : 128;
        }
        // Masking with 0x2db and getting 146 means each group holds the second choice, 2, 16 or
        // 128, with bits 0, 3, 6 and 9 clear; only then, and when G returns true, does the W
        // branch run.
        if ((dirty & 0x2db) == 146 && composer.G()) {
            composer.W();
        } else {
            composer.c0(-1233241014);
            Object dialogState = composer.R();
            SnapshotMutationPolicy empty = Z.k.a;
            // A new false Boolean state is created and handed to m0 only when R returns the Z.k.a
            // sentinel; otherwise the object from R is reused.
            if (dialogState == empty) {
                dialogState = Z.c_2.U(Boolean.FALSE, SnapshotMutationPolicy.f);
                composer.m0(dialogState);
            }
            MutableState showDialogState = (MutableState) dialogState;
            composer.s(false);
            // f supplies the current open flag and a supplies the setter; both feed the open and
            // dismiss actions.
            boolean showDialog = (Boolean) showDialogState.f();
            Function1 setShowDialog = showDialogState.a();
            // entries maps stored values to display labels; a value missing from the map yields a
            // null summary.
            String entryLabel = (String) preference.entries.get(value);
            composer.c0(-1233235962);
            // The open action is rebuilt when f or g reports a change or when no action exists
            // yet; its last argument, 8, differs from the 9 used for dismissal.
            boolean openChanged = composer.f(setShowDialog) | composer.g(showDialog);
            Object openAction = composer.R();
            if (openChanged || openAction == empty) {
                openAction = new L.c_2(setShowDialog, showDialog, 8);
                composer.m0(openAction);
            }
            Function0 onClick = (Function0) openAction;
            composer.s(false);
            // Adding 8 to the preference bits and passing defaults 8 marks the trailing slot as
            // defaulted, so basePreference ends up with a null trailing lambda.
            basePreference(preference, entryLabel, onClick, null, composer, 8 | dirty & 0xe, 8);
            // The dialog is built only while the flag read above is true; setting it through the
            // setter is what opens and closes it.
            if (showDialog) {
                androidx.compose.ui.window.r_2 dialogProperties = new androidx.compose.ui.window.r_2(true, 3);
                composer.c0(-1233232250);
                boolean dismissChanged = composer.f(setShowDialog) | composer.g(showDialog);
                Object dismissAction = composer.R();
                if (dismissChanged || dismissAction == empty) {
                    dismissAction = new L.c_2(setShowDialog, showDialog, 9);
                    composer.m0(dismissAction);
                }
                Function0 onDismiss = (Function0) dismissAction;
                composer.s(false);
                C_2.a(onDismiss, E_2.a, null, null, null, h0.b_2.d(-950230459, new hf.e_2(preference, 1), composer),
                        h0.b_2.d(-1990522298,
                                new hf.g_2(preference, value, onValueChange, setShowDialog, showDialog, 1), composer),
                        null, 0L, 0L, 0L, 0L, 0.0F, dialogProperties, composer, 1769520, 3072, 8092);
            }
        }
        // When w returns null, no restart lambda is stored; otherwise field d gets one carrying
        // the original arguments and the original changed mask.
        ScopeUpdateScope restartScope = composer.w();
        if (restartScope != null) {
            restartScope.d = new hf.h_2(preference, value, onValueChange, changed, 1);
        }
    }

    /**
     * Multi-select row: the summary is built from the labels of the selected entries with the
     * locale list separator, unless the custom summary rule keeps the preference's own summary.
     */
    public static final void multiSelectPreference(MultiSelectPreferenceItem preference, Set values,
            Function1 onValuesChange, Z.o_2 composer, int changed) {
        Intrinsics.f(preference, "preference");
        Intrinsics.f(values, "values");
        Intrinsics.f(onValuesChange, "onValuesChange");
        composer.e0(1782960845);
        // The separator is read through the composer on each call, so it follows the current
        // locale.
        String separator = ComposeStrings.listSeparator(composer);
        composer.c0(-290906743);
        Object dialogState = composer.R();
        SnapshotMutationPolicy empty = Z.k.a;
        if (dialogState == empty) {
            dialogState = Z.c_2.U(Boolean.FALSE, SnapshotMutationPolicy.f);
            composer.m0(dialogState);
        }
        MutableState showDialogState = (MutableState) dialogState;
        composer.s(false);
        boolean showDialog = (Boolean) showDialogState.f();
        Function1 setShowDialog = showDialogState.a();
        Map entries = preference.entries;
        String summary = preference.summary;
        // A custom summary is kept only while every entry is selected
        resolveSummary: {
            // break resolveSummary skips building labels and keeps the custom summary: an empty
            // entries map breaks at once, and the do/while breaks only after every entry key is
            // found in values; a missing key falls through and replaces the summary.
            if (summary != null) {
                if (entries.isEmpty()) {
                    break resolveSummary;
                }
                Iterator iterator = entries.entrySet().iterator();
                do {
                    if (!iterator.hasNext()) {
                        break resolveSummary;
                    }
                } while (values.contains(((Map.Entry) iterator.next()).getKey()));
            }
            // Selected entries keep the order of the entries map, not of values, and values with
            // no entry are left out.
            LinkedHashMap selected = new LinkedHashMap<>();
            for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
                if (values.contains(entry.getKey())) {
                    selected.put(entry.getKey(), entry.getValue());
                }
            }
            ArrayList labels = new ArrayList<>(selected.size());
            for (Map.Entry entry : (Set<Map.Entry>) selected.entrySet()) {
                labels.add((String) entry.getValue());
            }
            // S0 receives the labels, the separator, the preference's truncation text and the mask
            // 54, and its result replaces the summary.
            summary = CollectionsKt.S0(labels, separator, null, null, preference.truncationText, null, 54);
        }
        // When j1 is true for the summary, it becomes null, and basePreference receives no summary
        // text.
        if (StringsKt.j1(summary)) {
            summary = null;
        }
        composer.c0(-290886843);
        boolean openChanged = composer.f(setShowDialog) | composer.g(showDialog);
        Object openAction = composer.R();
        if (openChanged || openAction == empty) {
            openAction = new L.c_2(setShowDialog, showDialog, 10);
            composer.m0(openAction);
        }
        Function0 onClick = (Function0) openAction;
        composer.s(false);
        // Only the preference bits of changed are forwarded, plus 8, with defaults 8 as in
        // listPreference.
        basePreference(preference, summary, onClick, null, composer, 8 | changed & 0xe, 8);
        if (showDialog) {
            androidx.compose.ui.window.r_2 dialogProperties = new androidx.compose.ui.window.r_2(true, 3);
            composer.c0(-290883163);
            boolean dismissChanged = composer.f(setShowDialog) | composer.g(showDialog);
            Object dismissAction = composer.R();
            if (dismissChanged || dismissAction == empty) {
                dismissAction = new L.c_2(setShowDialog, showDialog, 11);
                composer.m0(dismissAction);
            }
            Function0 onDismiss = (Function0) dismissAction;
            composer.s(false);
            // Unlike listPreference, the dismiss slot also gets a lambda built from the setter and
            // flag, and the content lambda receives the current values and the change callback.
            C_2.a(onDismiss, h0.b_2.d(-260535008, new hf.m_2(setShowDialog, showDialog, 1), composer), null, null,
                    null, h0.b_2.d(-798865764, new hf.n_2(preference, 1), composer),
                    h0.b_2.d(-933448453, new hf.p_2(preference, values, onValuesChange, 1), composer), null, 0L, 0L,
                    0L, 0L, 0.0F, dialogProperties, composer, 1769520, 3072, 8092);
        }
        ScopeUpdateScope restartScope = composer.w();
        if (restartScope != null) {
            restartScope.d = new hf.q_2(preference, values, onValuesChange, changed, 1);
        }
    }

    /**
     * Category header: a full-width column holding a padded box with the title text, sized from 14
     * and colored from field f of the value read through e0_2.a.
     */
    public static final void preferenceCategoryTitle(String title, Z.o_2 composer, int changed) {
        Intrinsics.f(title, "title");
        composer.e0(-165323594);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.f(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // For the single title group, masking with 0xb and getting 2 means bit 1 is set and bits 0
        // and 3 are clear.
        if ((dirty & 0xb) == 2 && composer.G()) {
            composer.W();
        } else {
            l0.o_2 emptyModifier = l0.o_2.b;
            G.w_2 columnPolicy = G.u_2.a(G.i_2.c, l0.b_2.m, composer, 0);
            int columnKey = composer.P;
            CompositionLocalMap columnLocals = composer.m();
            l0.r_2 columnModifier = l0.a_2.d(composer, emptyModifier);
            K0.k.c0.getClass();
            K0.i_2 constructor = K0.j_2.b;
            // When the applier is not a Z.d_2, Z.c_2.O is called and null is thrown, so the layout
            // code below runs only with that applier type; the same check repeats before the box.
            boolean validApplier = composer.a instanceof Z.d_2;
            if (!validApplier) {
                Z.c_2.O();
                throw null;
            }
            // Each node follows the same order: g0, then l with the constructor when O is true or
            // p0 otherwise, then the measure policy, locals, composite key and modifier applied
            // through d0.
            composer.g0();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.p0();
            }
            K0.h_2 setMeasurePolicy = K0.j_2.g;
            Z.c_2.d0(setMeasurePolicy, composer, columnPolicy);
            K0.h_2 setLocals = K0.j_2.f;
            Z.c_2.d0(setLocals, composer, columnLocals);
            K0.h_2 setCompositeKey = K0.j_2.j;
            // The composite key is written only when O is true or when the value from R differs
            // from the current key.
            if (composer.O || !Intrinsics.a(composer.R(), columnKey)) {
                s_2.y(columnKey, composer, columnKey, setCompositeKey);
            }
            K0.h_2 setModifier = K0.j_2.d;
            Z.c_2.d0(setModifier, composer, columnModifier);
            l0.i_2 alignment = l0.b_2.d;
            l0.r_2 fillWidth = androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0F);
            float topPadding;
            // startPadding and topPadding are assigned together from 16, so changing this value
            // moves both the box's offset and the text's inset.
            float startPadding = topPadding = 16;
            l0.r_2 padded = androidx.compose.foundation.layout.a_2.o(fillWidth, 0.0F, topPadding, 0.0F, 8, 5);
            MeasurePolicy boxPolicy = G.p_2.e(alignment, false);
            int boxKey = composer.P;
            CompositionLocalMap boxLocals = composer.m();
            l0.r_2 boxModifier = l0.a_2.d(composer, padded);
            if (!validApplier) {
                Z.c_2.O();
                throw null;
            }
            composer.g0();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.p0();
            }
            Z.c_2.d0(setMeasurePolicy, composer, boxPolicy);
            Z.c_2.d0(setLocals, composer, boxLocals);
            if (composer.O || !Intrinsics.a(composer.R(), boxKey)) {
                s_2.y(boxKey, composer, boxKey, setCompositeKey);
            }
            Z.c_2.d0(setModifier, composer, boxModifier);
            long fontSize = AppUtilsLibrary.packInt(14);
            long color = ((androidx.compose.material3.c0_2) composer.k(e0_2.a)).f;
            Y0.x_2 fontWeight = Y0.x_2.h;
            X2_2.b(title, androidx.compose.foundation.layout.a_2.o(emptyModifier, startPadding, 0.0F, 0.0F, 0.0F, 14),
                    color, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    dirty & 0xe | 0x30c30, 0, 131024);
            // The two s(true) calls pair with the two g0 calls above, closing the box first and
            // then the column.
            composer.s(true);
            composer.s(true);
        }
        ScopeUpdateScope restartScope = composer.w();
        if (restartScope != null) {
            restartScope.d = new Sd.f_2(title, changed, 2);
        }
    }

    /**
     * Row dispatcher: the item's class picks the row, the current value comes from preferences or
     * the definition default, and the callback built from the scope, dataStoreManager and item is
     * handed to the row.
     */
    public static final void preferenceItem(PreferenceItem item, f2.b_2 preferences, DataStoreManager dataStoreManager,
            Z.o_2 composer, int changed) {
        Intrinsics.f(item, "item");
        Intrinsics.f(dataStoreManager, "dataStoreManager");
        composer.e0(2090113916);
        // When R returns the Z.k.a sentinel, a new holder is built from Z.c_2.F; either way, its
        // field a supplies the coroutine scope passed to every callback.
        Object remembered = composer.R();
        CoroutineScope coroutineScope = ((Z.v_2) (remembered == Z.k.a
                ? com.huawei.openalliance.ad.ppskit.a_2.m(Z.c_2.F(composer), composer) : remembered)).a;
        if (item instanceof SwitchPreferenceItem) {
            composer.c0(1665631061);
            SwitchPreferenceItem switchItem = (SwitchPreferenceItem) item;
            PreferenceDefinition definition = switchItem.definition;
            Boolean stored;
            boolean checked;
            // A value is read from the store when present; otherwise the definition's default is
            // used, including when preferences is null.
            if (preferences != null && (stored = (Boolean) preferences.c((f2.e_2) definition.key)) != null) {
                checked = stored;
            } else {
                checked = (Boolean) definition.defaultValue;
            }
            switchPreference(switchItem, checked, new ef.f_2(coroutineScope, dataStoreManager, item, 3), composer, 8);
            composer.s(false);
        } else if (item instanceof ListPreferenceItem) {
            composer.c0(1666024823);
            ListPreferenceItem listItem = (ListPreferenceItem) item;
            PreferenceDefinition definition = listItem.definition;
            String value;
            // A null preferences object or an absent key both leave the definition's default; its
            // cast to String fails if the stored value has another type.
            if (preferences == null || (value = (String) preferences.c((f2.e_2) definition.key)) == null) {
                value = (String) definition.defaultValue;
            }
            listPreference(listItem, value, new ef.f_2(coroutineScope, dataStoreManager, item, 4), composer, 8);
            composer.s(false);
        } else if (item instanceof MultiSelectPreferenceItem) {
            composer.c0(1666431946);
            MultiSelectPreferenceItem multiSelectItem = (MultiSelectPreferenceItem) item;
            PreferenceDefinition definition = multiSelectItem.definition;
            Set values;
            if (preferences == null || (values = (Set) preferences.c((f2.e_2) definition.key)) == null) {
                values = (Set) definition.defaultValue;
            }
            // The mask 72 is passed in place of changed, so the multi-select row does not receive
            // this item's changed bits.
            multiSelectPreference(multiSelectItem, values, new ef.f_2(coroutineScope, dataStoreManager, item, 5),
                    composer, 72);
            composer.s(false);
        } else if (item instanceof ActionPreferenceItem) {
            composer.c0(1667754499);
            // Action items pass their own onClick and defaults 10, which sets the summary and
            // trailing slots to their defaults of null.
            basePreference(item, null, ((ActionPreferenceItem) item).onClick, null, composer, changed & 0xe, 10);
            composer.s(false);
        } else {
            // Any other item type only opens and closes a group, drawing nothing.
            composer.c0(1667889225);
            composer.s(false);
        }
        ScopeUpdateScope restartScope = composer.w();
        if (restartScope != null) {
            restartScope.d = new ef.i_2(item, preferences, dataStoreManager, changed, 1);
        }
    }

    /**
     * Text field with a placeholder shown while empty and a clear button shown while the value has
     * text; three state objects, the text, the placeholder visibility and the focus, are shared by
     * the focus, edit and clear callbacks.
     */
    public static final void clearableTextField(l0.r_2 modifier, String placeholder, String value,
            T0.K_2 textStyle, q0.o_2 focusRequester, Function1 onValueChange, Z.o_2 composer, int changed,
            int defaults) {
        composer.e0(1664245175);
        // In defaults, bit 0 stands for the modifier, 1 the placeholder, 2 the value, 3 the style,
        // 4 the focus requester and 5 the callback; a set bit fixes that argument's dirty group
        // and later swaps in a default.
        int modifierDefault = defaults & 1;
        l0.r_2 resolvedModifier;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            resolvedModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            resolvedModifier = modifier;
            dirty = (composer.f(modifier) ? 4 : 2) | changed;
        } else {
            resolvedModifier = modifier;
            dirty = changed;
        }
        int placeholderDefault = defaults & 2;
        String resolvedPlaceholder;
        if (placeholderDefault != 0) {
            dirty |= 0x30;
            resolvedPlaceholder = placeholder;
        } else if ((changed & 0x70) == 0) {
            resolvedPlaceholder = placeholder;
            dirty |= composer.f(placeholder) ? 32 : 16;
        } else {
            resolvedPlaceholder = placeholder;
        }
        int valueDefault = defaults & 4;
        String resolvedValue;
        if (valueDefault != 0) {
            dirty |= 0x180;
            resolvedValue = value;
        } else if ((changed & 0x380) == 0) {
            resolvedValue = value;
            dirty |= composer.f(value) ? 256 : 128;
        } else {
            resolvedValue = value;
        }
        int styleDefault = defaults & 8;
        T0.K_2 resolvedStyle;
        if (styleDefault != 0) {
            dirty |= 0xc00;
            resolvedStyle = textStyle;
        } else if ((changed & 0x1c00) == 0) {
            resolvedStyle = textStyle;
            dirty |= composer.f(textStyle) ? 2048 : 1024;
        } else {
            resolvedStyle = textStyle;
        }
        if ((changed & 0xe000) == 0) {
            dirty |= (defaults & 0x10) == 0 && composer.f(focusRequester) ? 16384 : 8192;
        }
        int callbackDefault = defaults & 0x20;
        Function1 resolvedOnValueChange;
        if (callbackDefault != 0) {
            dirty |= 0x30000;
            resolvedOnValueChange = onValueChange;
        } else {
            resolvedOnValueChange = onValueChange;
            if ((changed & 0x70000) == 0) {
                dirty |= composer.h(onValueChange) ? 131072 : 65536;
            }
        }
        q0.o_2 resolvedFocusRequester;
        // Masking with 0x5b6db and getting 74898 requires bits 1, 4, 7, 10, 13 and 16 set and the
        // other masked bits clear, so every group must hold its second choice before the W branch
        // is taken.
        if ((dirty & 0x5b6db) == 74898 && composer.G()) {
            composer.W();
            resolvedFocusRequester = focusRequester;
        } else {
            composer.Y();
            l0.o_2 emptyModifier = l0.o_2.b;
            // When bit 0 of changed is set and E returns false, the arguments stay as passed and
            // only the focus group is cleared for a defaulted requester; otherwise each defaulted
            // argument is replaced.
            if ((changed & 1) != 0 && !composer.E()) {
                composer.W();
                if ((defaults & 0x10) != 0) {
                    dirty &= ~0xe000;
                }
                resolvedFocusRequester = focusRequester;
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = emptyModifier;
                }
                if (placeholderDefault != 0) {
                    resolvedPlaceholder = "";
                }
                if (valueDefault != 0) {
                    resolvedValue = "";
                }
                if (styleDefault != 0) {
                    resolvedStyle = T0.K_2.d;
                }
                if ((defaults & 0x10) != 0) {
                    // A defaulted focus requester also clears its dirty group, so the
                    // clear-callback check below cannot see it as 16384.
                    resolvedFocusRequester = q0.o_2.b;
                    dirty &= ~0xe000;
                } else {
                    resolvedFocusRequester = focusRequester;
                }
                if (callbackDefault != 0) {
                    resolvedOnValueChange = qe.p_2.a;
                }
            }
            composer.t();
            composer.c0(-374165747);
            Object textState = composer.R();
            SnapshotMutationPolicy empty = Z.k.a;
            SnapshotMutationPolicy policy = SnapshotMutationPolicy.f;
            if (textState == empty) {
                // The text state is seeded from resolvedValue only when it is created here; when R
                // returns an existing object, a new value argument does not reset it.
                textState = Z.c_2.U(resolvedValue, policy);
                composer.m0(textState);
            }
            State text = (MutableState) textState;
            composer.s(false);
            composer.c0(-374163733);
            Object placeholderState = composer.R();
            if (placeholderState == empty) {
                // The placeholder starts visible only when j1 is false for it and both the value
                // and the seeded text are empty; a non-empty value hides it from the start.
                placeholderState = Z.c_2.U(!StringsKt.j1(resolvedPlaceholder) && resolvedValue.length() == 0
                        && ((String) text.getValue()).length() == 0, policy);
                composer.m0(placeholderState);
            }
            State showPlaceholder = (MutableState) placeholderState;
            composer.s(false);
            composer.c0(-374160051);
            Object focusState = composer.R();
            if (focusState == empty) {
                focusState = Z.c_2.U(Boolean.FALSE, policy);
                composer.m0(focusState);
            }
            MutableState focused = (MutableState) focusState;
            composer.s(false);
            MeasurePolicy boxPolicy = G.p_2.e(l0.b_2.a, false);
            int boxKey = composer.P;
            CompositionLocalMap boxLocals = composer.m();
            l0.r_2 boxModifier = l0.a_2.d(composer, resolvedModifier);
            K0.k.c0.getClass();
            K0.i_2 constructor = K0.j_2.b;
            if (!(composer.a instanceof Z.d_2)) {
                Z.c_2.O();
                throw null;
            }
            composer.g0();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.p0();
            }
            Z.c_2.d0(K0.j_2.g, composer, boxPolicy);
            Z.c_2.d0(K0.j_2.f, composer, boxLocals);
            K0.h_2 setCompositeKey = K0.j_2.j;
            if (composer.O || !Intrinsics.a(composer.R(), boxKey)) {
                s_2.y(boxKey, composer, boxKey, setCompositeKey);
            }
            Z.c_2.d0(K0.j_2.d, composer, boxModifier);
            l0.r_2 fillWidth = androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0F);
            composer.c0(-1969085331);
            int placeholderBits = dirty & 0x70;
            int valueBits = dirty & 0x380;
            // The focus callback is rebuilt when the placeholder group reads 32 or the value group
            // reads 256, or when none exists yet.
            int focusChanged = (placeholderBits == 32 ? 1 : 0) | (valueBits == 256 ? 1 : 0);
            Object focusCallback = composer.R();
            if (focusChanged != 0 || focusCallback == empty) {
                focusCallback = new B2.n_2(resolvedPlaceholder, resolvedValue, focused, text, showPlaceholder, 6);
                composer.m0(focusCallback);
            }
            Function1 onFocusChanged = (Function1) focusCallback;
            composer.s(false);
            l0.r_2 fieldModifier = androidx.compose.ui.focus.a_2.a(
                    androidx.compose.ui.focus.a_2.b(fillWidth, onFocusChanged), resolvedFocusRequester);
            // The cursor brush is built from resolvedStyle.b(), so it follows a value taken from
            // the text style.
            U cursorBrush = new U(resolvedStyle.b());
            composer.c0(-1969096757);
            int callbackBits = dirty & 0x70000;
            // The edit callback also depends on the change callback, so a callback group of 131072
            // rebuilds it as well.
            int textChanged = (callbackBits == 131072 ? 1 : 0) | (placeholderBits == 32 ? 1 : 0)
                    | (valueBits == 256 ? 1 : 0);
            Object textCallback = composer.R();
            if (textChanged != 0 || textCallback == empty) {
                textCallback = new B2.n_2(resolvedOnValueChange, resolvedPlaceholder, resolvedValue, text,
                        showPlaceholder, 7);
                composer.m0(textCallback);
            }
            Function1 onTextChange = (Function1) textCallback;
            composer.s(false);
            // The mask shifts dirty: the value group moved right by 6 lands in the first slot and
            // the style group moved left by 6 lands at 0x70000.
            N.k.b(resolvedValue, onTextChange, fieldModifier, false, false, resolvedStyle, null, null, true, 1, 0,
                    null, null, null, cursorBrush, null, composer,
                    dirty >> 6 & 0xe | 0x36000000 | dirty << 6 & 0x70000, 0, 48344);
            composer.c0(-1969069266);
            // The placeholder text is drawn only while its state is true, using field k_2 of the
            // value read through a3_2.a as its style.
            if ((Boolean) showPlaceholder.getValue()) {
                T0.K_2 placeholderStyle = ((Z2_2) composer.k(a3_2.a)).k_2;
                X2_2.b(resolvedPlaceholder, null, s0.u_2.d, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, placeholderStyle, composer, dirty >> 3 & 0xe | 0x180, 0, 65530);
            }
            composer.s(false);
            // hasText follows the value argument rather than the text state, so the clear button
            // depends on what the caller passed.
            boolean hasText = resolvedValue.length() > 0;
            composer.c0(-1969061327);
            int valueFlag;
            if (valueBits == 256) {
                valueFlag = 1;
            } else {
                valueFlag = 0;
            }
            // The focus requester counts as changed when its group XOR 0x6000 exceeds 16384 and f
            // reports a change, or when the group is exactly 16384; a marked value, callback or
            // placeholder group also forces a rebuild.
            int clearChanged = ((dirty & 0xe000 ^ 0x6000) > 16384 && composer.f(resolvedFocusRequester)
                    || (dirty & 0x6000) == 16384 ? 1 : 0) | valueFlag | (callbackBits == 131072 ? 1 : 0)
                    | (placeholderBits == 32 ? 1 : 0);
            Object clearCallback = composer.R();
            if (clearChanged != 0 || clearCallback == empty) {
                Td.m_2 clearAction = new Td.m_2(resolvedValue, resolvedFocusRequester, resolvedOnValueChange,
                        resolvedPlaceholder, focused, showPlaceholder, 2);
                composer.m0(clearAction);
                clearCallback = clearAction;
            }
            Function0 onClear = (Function0) clearCallback;
            composer.s(false);
            ClearIconButton.show(hasText, onClear, composer, 0, 0);
            composer.s(true);
        }
        ScopeUpdateScope restartScope = composer.w();
        if (restartScope != null) {
            // The restart lambda receives the resolved arguments rather than the originals,
            // together with the original changed and defaults masks.
            restartScope.d = new Ld.i_2(resolvedModifier, resolvedPlaceholder, resolvedValue, resolvedStyle,
                    resolvedFocusRequester, resolvedOnValueChange, changed, defaults, 7);
        }
    }

    /**
     * Toggle row: the row's click and the trailing lambda both receive the current checked value
     * and the change callback.
     */
    public static final void switchPreference(SwitchPreferenceItem preference, boolean checked,
            Function1 onValueChange, Z.o_2 composer, int changed) {
        Intrinsics.f(preference, "preference");
        Intrinsics.f(onValueChange, "onValueChange");
        composer.e0(-784732193);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.f(preference) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.g(checked) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.h(onValueChange) ? 256 : 128;
        }
        if ((dirty & 0x2db) == 146 && composer.G()) {
            composer.W();
        } else {
            composer.c0(-1655783369);
            // The toggle action is rebuilt when the callback group reads 256 or the checked group
            // reads 32, so a stale action never carries an old checked value.
            int toggleChanged = ((dirty & 0x380) == 256 ? 1 : 0) | ((dirty & 0x70) != 32 ? 0 : 1);
            Object toggleAction = composer.R();
            if (toggleChanged != 0 || toggleAction == Z.k.a) {
                toggleAction = new L.c_2(onValueChange, checked, 13);
                composer.m0(toggleAction);
            }
            Function0 onClick = (Function0) toggleAction;
            composer.s(false);
            // 0xc08 puts 0xc00 in the trailing group and adds 8; defaults 2 sets the summary to
            // null, and the trailing lambda is built from checked, the callback and the
            // preference.
            basePreference(preference, null, onClick,
                    h0.b_2.d(188461819, new hf.t_2(checked, onValueChange, preference, 1), composer), composer,
                    0xc08 | dirty & 0xe, 2);
        }
        ScopeUpdateScope restartScope = composer.w();
        if (restartScope != null) {
            restartScope.d = new hf.u_2(preference, checked, onValueChange, changed, 1);
        }
    }

    /**
     * Shared row body: it resolves defaults for summary, click and trailing, then hands them to
     * EnabledContainer together with an enabled flag combining the local setting and the item.
     */
    public static final void basePreference(PreferenceItem preference, String summary, Function0 onClick,
            Function2 trailing, Z.o_2 composer, int changed, int defaults) {
        Intrinsics.f(preference, "preference");
        composer.e0(968794937);
        int dirty;
        // In defaults, bit 0 fixes the preference group, bit 1 the summary, bit 2 the click action
        // and bit 3 the trailing lambda.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composer.f(preference) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int summaryDefault = defaults & 2;
        String resolvedSummary;
        if (summaryDefault != 0) {
            dirty |= 0x30;
            resolvedSummary = summary;
        } else if ((changed & 0x70) == 0) {
            resolvedSummary = summary;
            dirty |= composer.f(summary) ? 32 : 16;
        } else {
            resolvedSummary = summary;
        }
        int clickDefault = defaults & 4;
        Function0 resolvedOnClick;
        if (clickDefault != 0) {
            dirty |= 0x180;
            resolvedOnClick = onClick;
        } else if ((changed & 0x380) == 0) {
            resolvedOnClick = onClick;
            dirty |= composer.h(onClick) ? 256 : 128;
        } else {
            resolvedOnClick = onClick;
        }
        int trailingDefault = defaults & 8;
        Function2 resolvedTrailing;
        if (trailingDefault != 0) {
            dirty |= 0xc00;
            resolvedTrailing = trailing;
        } else if ((changed & 0x1c00) == 0) {
            resolvedTrailing = trailing;
            dirty |= composer.h(trailing) ? 2048 : 1024;
        } else {
            resolvedTrailing = trailing;
        }
        // Masking with 0x16db and getting 1170 requires bits 1, 4, 7 and 10, so all four groups
        // must hold their second choice before the W branch is taken.
        if ((dirty & 0x16db) == 1170 && composer.G()) {
            composer.W();
        } else {
            if (summaryDefault != 0) {
                resolvedSummary = null;
            }
            if (clickDefault != 0) {
                // A defaulted click becomes od.c_2.d rather than null, so the row gets an action
                // object even when the caller gave none.
                resolvedOnClick = od.c_2.d;
            }
            if (trailingDefault != 0) {
                resolvedTrailing = null;
            }
            boolean enabled;
            // An item is enabled only when both the local enabled flag and the item itself allow
            // it.
            if ((Boolean) composer.k(PreferenceLocals.localEnabled) && preference.isEnabled()) {
                enabled = true;
            } else {
                enabled = false;
            }
            EnabledContainer.wrap(enabled, h0.b_2.d(-976511452,
                    new hf.x_2(resolvedSummary, preference, enabled, resolvedOnClick, resolvedTrailing, 1), composer),
                    composer, 48, 0);
        }
        ScopeUpdateScope restartScope = composer.w();
        if (restartScope != null) {
            // The restart lambda keeps the resolved values, so a defaulted click is passed on as
            // od.c_2.d next time.
            restartScope.d = new hf.y_2(preference, resolvedSummary, resolvedOnClick, resolvedTrailing, changed,
                    defaults, 1);
        }
    }

    /**
     * Tries a zoned parse of yyyyMMdd first; a date-only string fails that, so it falls back to
     * LocalDate. Returns null when both fail.
     */
    public static final Calendar parseCalendar(String text, ZoneId timeZoneId) {
        Intrinsics.f(text, "<this>");
        Intrinsics.f(timeZoneId, "timeZoneId");
        Calendar calendar = null;
        try {
            // The formatter takes the default locale and the given zone; the parse result is
            // reduced to a LocalDateTime before conversion, so the zone affects only parsing.
            LocalDateTime dateTime = ZonedDateTime.parse(text,
                    DateTimeFormatter.ofPattern("yyyyMMdd", Locale.getDefault()).withZone(timeZoneId))
                    .toLocalDateTime();
            Intrinsics.e(dateTime, "toLocalDateTime(...)");
            calendar = android.support.v4.media.a_2.l0(dateTime);
        } catch (DateTimeParseException exception) {
            try {
                LocalDate date = LocalDate.parse(text, DateTimeFormatter.ofPattern("yyyyMMdd", Locale.getDefault()));
                Intrinsics.e(date, "parse(...)");
                calendar = DateFormats.toCalendar(new kotlinx.datetime.LocalDate(date));
            } catch (Exception inner) {
                inner.printStackTrace();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // The result is null after any failure, so callers must check for null.
        return calendar;
    }

    /**
     * Uses the device zone read at call time.
     */
    public static Calendar parseCalendarDefaultZone(String text) {
        ZoneId zoneId = ZoneId.systemDefault();
        Intrinsics.e(zoneId, "systemDefault(...)");
        return parseCalendar(text, zoneId);
    }

    /**
     * Same shape as formatShortWeekdayDate, with the full weekday name in the fixed pattern and a
     * different string resource; here context and locale pass through Intrinsics.f first.
     */
    public static final String formatLongWeekdayDate(Calendar calendar, Context context, Locale locale) {
        Intrinsics.f(context, "context");
        Intrinsics.f(locale, "locale");
        if (StringsKt.Y0("germany", "taiwan")) {
            String languageTag = locale.toLanguageTag();
            Intrinsics.e(languageTag, "toLanguageTag(...)");
            if (Z2.c_2.s(languageTag, Locale.ROOT, "toLowerCase(...)", "zh")) {
                return R0.t_2.k(YearFormatter.formatYear(calendar.get(1), context),
                        AppUtils.formatCalendarWithPattern(calendar, "M\u6708d\u65e5 (EEEE)", locale));
            }
        }
        String pattern = context.getString(2131952079);
        Intrinsics.e(pattern, "getString(...)");
        return AppUtils.formatCalendar(calendar, pattern);
    }

    /**
     * The locale is read from LocaleSettingsCompanion on each call and handed to
     * formatLongWeekdayDate.
     */
    public static String formatLongWeekdayDateDefault(Context context, Calendar calendar) {
        LocaleSettings.Companion.getClass();
        return formatLongWeekdayDate(calendar, context, LocaleSettingsCompanion.getLocale());
    }

    /**
     * Places the given Android view into the layout when ads are allowed and an ad unit id is
     * present; otherwise only the restart lambda is registered.
     */
    public static final void showBannerAd(l0.r_2 modifier, ShouldShowAds shouldShowAds, String bannerAdUnitId,
            View view, Z.o_2 composer, int changed, int defaults) {
        m_2.f(shouldShowAds, "shouldShowAds");
        m_2.f(bannerAdUnitId, "bannerAdUnitId");
        m_2.f(view, "view");
        composer.e0(-1249396312);
        // Bit 0 of defaults swaps the modifier for l0.o_2.b.
        l0.r_2 resolvedModifier = (defaults & 1) != 0 ? l0.o_2.b : modifier;
        // The banner is shown only when ads are allowed and an ad unit id is set
        if (shouldShowAds != ShouldShowAds.NO && !StringsKt.j1(bannerAdUnitId)) {
            // The sizing call receives the resolved modifier with 64, 0.0F and mask 2.
            l0.r_2 sizedModifier = androidx.compose.foundation.layout.c_2.g(resolvedModifier, 64, 0.0F, 2);
            // Le.a_2 is built from the view and Le.b_2 from the ads mode and the view, so the
            // embedded view is the one passed in.
            androidx.compose.ui.viewinterop.a_2.b(new Le.a_2(view, 0), sizedModifier,
                    new Le.b_2(shouldShowAds, view, 0), composer, 0, 0);
        }
        ScopeUpdateScope restartScope = composer.w();
        if (restartScope != null) {
            // The resolved modifier is stored, so a defaulted modifier is passed on as l0.o_2.b.
            restartScope.d = new Le.c_2(resolvedModifier, shouldShowAds, bannerAdUnitId, view, changed, defaults, 0);
        }
    }
}
