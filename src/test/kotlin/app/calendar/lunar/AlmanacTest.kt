package app.calendar.lunar

import android.content.Intent
import app.calendar.ui2.LocaleHelper
import com.velrobex.yunocalendar.revamp.ui.almanac.AlmanacActivity
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import start.AppTestRunner
import start.scene
import start.visibleTexts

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

    /** Each hour's clash is the pillar opposite the hour's own (stem and branch six on), the hour of the day's own branch too. */
    @Test fun eachHourClashesWithThePillarOppositeItsOwn() {
        val day = Calendar.getInstance().apply { clear(); set(2024, Calendar.FEBRUARY, 11) }
        val lunar = LocaleHelper.computeLunarForDate(RuntimeEnvironment.getApplication(), day)
        assertEquals(lunar.hourGanZhiList.map { (it + 6) % 60 }, lunar.hourChongSha.map { it.clashGanZhi })
    }

    /** Days that the suitable/avoid tables lack still show their lunar date (mid-autumn 2026 is 25 September). */
    @Test fun daysTheTablesLackShowTheirLunarDate() {
        for ((date, lunarDate) in listOf("20270115" to "Lunar month 12, day 8", "20261001" to "Lunar month 8, day 21")) {
            val intent = Intent(RuntimeEnvironment.getApplication(), AlmanacActivity::class.java).putExtra("date", date)
            val texts = Robolectric.buildActivity(AlmanacActivity::class.java, intent).setup().get().scene.visibleTexts()
            assertTrue(texts.toString(), lunarDate in texts)
        }
    }
}
