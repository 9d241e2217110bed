package lunar

import kotlin.math.abs

object LunarMonthUtil {
    /**
     * The 0-based place of a lunar month in its year, leap month included: after a leap month
     * every later month moves one place on, and the leap month (negative) follows its namesake.
     */
    fun monthIndex(lunarYear: Int, lunarMonth: Int): Int {
        val month = abs(lunarMonth)
        val leapMonth = LunarCalculator.leapMonthOf(lunarYear)
        // With a leap 4th month: month 4 gives 3, leap 4 (-4) gives 4, month 5 gives 5.
        return if (leapMonth != 0 && (month > leapMonth || lunarMonth < 0)) month else month - 1
    }
}
