package lunar

import com.velrobex.almanac.base.CalculationTimeZoneUtil
import java.util.Calendar
import kotlin.math.floor
import kotlin.math.sin

/**
 * Dates of the 24 solar terms, worked out from the sun's apparent longitude (the low-precision
 * solar theory of Meeus' Astronomical Algorithms, ch. 25, good to about a quarter of an hour) and
 * read as dates in the calculation zone. Term 0 of a year is Minor Cold (285 degrees, early
 * January), and each next term is 15 degrees further, ending with the Winter Solstice.
 */
object SolarTermTable {
    const val FIRST_YEAR = 1900
    const val LAST_YEAR = 2100

    /** Day of year of each term: 24 entries per year from FIRST_YEAR to LAST_YEAR. */
    val days: IntArray by lazy {
        // 201 years of 24 terms, 4824 entries, all computed on first access.
        val table = IntArray((LAST_YEAR - FIRST_YEAR + 1) * 24)
        for (year in FIRST_YEAR..LAST_YEAR) {
            for (k in 0 until 24) {
                // Day of year in the calculation zone, the zone lunarMonthInfo's dates are
                // compared in.
                table[(year - FIRST_YEAR) * 24 + k] = termDate(year, k).get(Calendar.DAY_OF_YEAR)
            }
        }
        table
    }

    /** The date (in the calculation zone) of term k (0..23) of the year. */
    fun termDate(year: Int, k: Int): Calendar {
        // The modulo keeps the target in 0..360: k = 5 gives 360, which wraps to 0.
        val targetLongitude = (285.0 + 15.0 * k) % 360.0
        // Minor Cold falls about January 6, and terms come about 15.2 days apart.
        var julianDay = julianDay(year, 1, 6) + 15.22 * k
        for (i in 0 until 10) {
            // Wrapped into -180..180 so each step goes the short way across 0/360 degrees.
            val difference = ((targetLongitude - apparentSolarLongitude(julianDay)) % 360.0 + 540.0) % 360.0 - 180.0
            // Mean solar motion, about 0.9856 degrees a day, turns the angle gap into days.
            julianDay += difference / MEAN_DEGREES_PER_DAY
            if (kotlin.math.abs(difference) < 1e-7) break
        }
        val calendar = Calendar.getInstance(CalculationTimeZoneUtil.getCalculationTimeZone())
        // Julian day 2440587.5 is 1970-01-01 0h UT, the Unix epoch.
        calendar.timeInMillis = ((julianDay - UNIX_EPOCH_JULIAN_DAY) * MILLIS_PER_DAY).toLong()
        return calendar
    }

    private const val MEAN_DEGREES_PER_DAY = 360.0 / 365.2422
    private const val UNIX_EPOCH_JULIAN_DAY = 2440587.5
    private const val MILLIS_PER_DAY = 86400000.0

    /** Julian day at 0h UT of a Gregorian date. */
    private fun julianDay(year: Int, month: Int, day: Int): Double {
        var y = year
        var m = month
        // January and February count as months 13 and 14 of the year before.
        if (m <= 2) {
            y -= 1
            m += 12
        }
        val a = floor(y / 100.0)
        // Gregorian correction; check: 2000-01-01 gives 2451544.5.
        val b = 2 - a + floor(a / 4.0)
        return floor(365.25 * (y + 4716)) + floor(30.6001 * (m + 1)) + day + b - 1524.5
    }

    /** The sun's apparent longitude in degrees (0..360) at a Julian day. */
    private fun apparentSolarLongitude(julianDay: Double): Double {
        // Julian centuries from J2000.0, Julian day 2451545.0.
        val t = (julianDay - 2451545.0) / 36525.0
        val meanLongitude = 280.46646 + 36000.76983 * t + 0.0003032 * t * t
        val meanAnomaly = Math.toRadians(357.52911 + 35999.05029 * t - 0.0001537 * t * t)
        val center = (1.914602 - 0.004817 * t - 0.000014 * t * t) * sin(meanAnomaly) +
            (0.019993 - 0.000101 * t) * sin(2 * meanAnomaly) + 0.000289 * sin(3 * meanAnomaly)
        val omega = Math.toRadians(125.04 - 1934.136 * t)
        val apparent = meanLongitude + center - 0.00569 - 0.00478 * sin(omega)
        // A negative modulo keeps its sign, so 360 is added before the second modulo.
        return (apparent % 360.0 + 360.0) % 360.0
    }
}
