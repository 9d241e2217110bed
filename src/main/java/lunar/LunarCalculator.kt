package lunar

import android.icu.util.ChineseCalendar
import android.icu.util.ULocale
import com.velrobex.almanac.base.CalculationTimeZoneUtil
import com.velrobex.almanac.base.model.yunolunar.BaseYunoLunar
import com.velrobex.almanac.base.model.yunolunar.ZodiacChongSha
import java.time.LocalDate
import java.util.Calendar
import java.util.TimeZone

/** Lunar dates, solar-term tables and day counts for the almanac, in the calculation zone. */
object LunarCalculator {
    /** The origin of the day cycle count; set lazily by the almanac to 4 February 1899. */
    var baseDate: Calendar? = null

    /** ChineseCalendar's extended year of a Gregorian-numbered year. */
    private const val EXTENDED_YEAR_OFFSET = 2637

    fun timeZone(): TimeZone = CalculationTimeZoneUtil.getCalculationTimeZone()

    /** Whole days from from's date to to's date, each read in its own zone; negative when to is earlier. */
    fun daysBetween(from: Calendar, to: Calendar): Long = epochDay(to) - epochDay(from)

    private fun epochDay(calendar: Calendar): Long =
        LocalDate.of(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)).toEpochDay()

    private fun chineseCalendarOf(calendar: Calendar): ChineseCalendar {
        val noon = Calendar.getInstance(timeZone())
        noon.clear()
        noon.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 12, 0, 0)
        val chinese = ChineseCalendar(android.icu.util.TimeZone.getTimeZone("GMT+08:00"), ULocale.CHINA)
        chinese.timeInMillis = noon.timeInMillis
        return chinese
    }

    /**
     * The Chinese lunar date of the calendar's date: year (numbered like the Gregorian year in
     * which it starts), month (1..12, negative for a leap month) and day.
     */
    fun toLunarDate(calendar: Calendar): IntArray {
        val chinese = chineseCalendarOf(calendar)
        val month = chinese.get(ChineseCalendar.MONTH) + 1
        val isLeap = chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1
        return intArrayOf(
            chinese.get(ChineseCalendar.EXTENDED_YEAR) - EXTENDED_YEAR_OFFSET,
            if (isLeap) -month else month,
            chinese.get(ChineseCalendar.DAY_OF_MONTH)
        )
    }

    /** The leap month (1..12) of a lunar year, or 0 when the year has none. */
    fun leapMonthOf(lunarYear: Int): Int {
        val chinese = ChineseCalendar(android.icu.util.TimeZone.getTimeZone("GMT+08:00"), ULocale.CHINA)
        chinese.clear()
        chinese.set(ChineseCalendar.EXTENDED_YEAR, lunarYear + EXTENDED_YEAR_OFFSET)
        chinese.set(ChineseCalendar.MONTH, 0)
        chinese.set(ChineseCalendar.IS_LEAP_MONTH, 0)
        chinese.set(ChineseCalendar.DAY_OF_MONTH, 1)
        for (i in 0 until 13) {
            if (chinese.get(ChineseCalendar.EXTENDED_YEAR) != lunarYear + EXTENDED_YEAR_OFFSET) break
            if (chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1) return chinese.get(ChineseCalendar.MONTH) + 1
            chinese.add(ChineseCalendar.MONTH, 1)
        }
        return 0
    }

    /**
     * The solar term that the date falls in, as [term number, jie flag]: the number counts from
     * Minor Cold = 1 to the Winter Solstice = 24 (dates before Minor Cold are still in 24), and the
     * flag is 1 for a jie (month-opening, odd-numbered) term and 0 for a qi term. Half the number,
     * rounded up, is the solar month's branch. Years outside the table give an empty array.
     */
    fun lunarMonthInfo(calendar: Calendar): IntArray {
        val year = calendar.get(Calendar.YEAR)
        if (year < SolarTermTable.FIRST_YEAR || year > SolarTermTable.LAST_YEAR) return IntArray(0)
        val dayOfYear = LocalDate.of(year, calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)).dayOfYear
        val start = (year - SolarTermTable.FIRST_YEAR) * 24
        var number = 24
        for (k in 0 until 24) {
            if (SolarTermTable.days[start + k] <= dayOfYear) number = k + 1 else break
        }
        return intArrayOf(number, if (number % 2 == 1) 1 else 0)
    }

    /**
     * Year offsets (from 1900) at which each month's jie day pattern changes: row r of month m
     * holds the offsets below jieYearThresholds[m][r], and jieDays[m][offset % 4 + 4 * r] is the
     * day of month of the month's jie term. The last threshold lies past every offset.
     */
    val jieYearThresholds: Array<IntArray>
    val jieDays: Array<IntArray>
    val qiYearThresholds: Array<IntArray>
    val qiDays: Array<IntArray>

    init {
        val jie = Array(12) { month -> compressTermDays(month * 2) }
        val qi = Array(12) { month -> compressTermDays(month * 2 + 1) }
        jieYearThresholds = Array(12) { jie[it].first }
        jieDays = Array(12) { jie[it].second }
        qiYearThresholds = Array(12) { qi[it].first }
        qiDays = Array(12) { qi[it].second }
    }

    /**
     * Groups the day of month of term k over the table's years into rows of four (by offset % 4)
     * that stay the same for a run of years, and returns the rows' upper offsets and their days.
     */
    private fun compressTermDays(k: Int): Pair<IntArray, IntArray> {
        val thresholds = ArrayList<Int>()
        val days = ArrayList<Int>()
        var row = IntArray(4) { -1 }
        for (offset in 0..SolarTermTable.LAST_YEAR - SolarTermTable.FIRST_YEAR) {
            val day = SolarTermTable.termDate(SolarTermTable.FIRST_YEAR + offset, k).get(Calendar.DAY_OF_MONTH)
            val slot = offset % 4
            if (row[slot] != -1 && row[slot] != day) {
                thresholds.add(offset)
                days.addAll(row.toList())
                row = IntArray(4) { -1 }
            }
            row[slot] = day
        }
        thresholds.add(Int.MAX_VALUE)
        // Slots never seen in the last row repeat the nearest value seen, for offsets past the table.
        for (slot in 0 until 4) {
            if (row[slot] == -1) row[slot] = row.first { it != -1 }
        }
        days.addAll(row.toList())
        return Pair(thresholds.toIntArray(), days.toIntArray())
    }

    /**
     * The clash and sha of a day or, with [ofHour], an hour of branch zhi: the branch opposite zhi;
     * the clashing pillar, whose stem is six past the stem of the day or of the hour (stem from the
     * day stem by the five-rat rule); the sha direction, south for shen-zi-chen,
     * east for si-you-chou, north for yin-wu-xu and west for hai-mao-wei; and the age in the year
     * yearGanZhi of those born in a year of the clashing pillar.
     */
    fun chongSha(zhi: Int, yearGanZhi: Int, dayGanZhi: Int, ofHour: Boolean = false): ZodiacChongSha {
        val clashZhi = (zhi + 6) % 12
        val dayGan = BaseYunoLunar.getGanIndexFromGanZhiIndex(dayGanZhi)
        val subjectGan = if (!ofHour) dayGan else ((dayGan % 5) * 2 + zhi) % 10
        val clashGanZhi = BaseYunoLunar.getGanZhiIndexFromGanIndexZhiIndex((subjectGan + 6) % 10, clashZhi)
        val shaDirection = when (zhi % 4) {
            0 -> 4
            1 -> 2
            2 -> 0
            else -> 6
        }
        val clashAge = ((yearGanZhi - clashGanZhi) % 60 + 60) % 60 + 1
        return ZodiacChongSha(zhi, clashZhi, clashGanZhi, shaDirection, clashAge)
    }
}
