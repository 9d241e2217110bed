package app.calendar.lunar

import app.calendar.ui2.LocaleHelper
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import start.AppTestRunner

@RunWith(AppTestRunner::class)
class AlmanacTest {
    /** 10 February 2024 is the first day of the first lunar month; the next solar term, rain water, falls on 19 February. */
    @Test fun theLunarNewYearHasItsLunarDateSolarTermAndAlmanac() {
        val day = Calendar.getInstance().apply { clear(); set(2024, Calendar.FEBRUARY, 10) }
        val lunar = LocaleHelper.computeLunarForDate(RuntimeEnvironment.getApplication(), day)
        assertEquals(listOf(1, 1), listOf(lunar.lunarMonth, lunar.lunarDay))
        assertEquals("19-02-2024", lunar.termDateText)
        assertEquals(listOf("祭祀", "祈福", "嫁娶"), lunar.suitable)
        assertEquals(listOf("天恩", "守日"), lunar.goodGods)
    }
}
