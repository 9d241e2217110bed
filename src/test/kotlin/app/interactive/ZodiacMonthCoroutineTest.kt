/*
 * Checks two data loaders against the CalendarDataManager taken from the app's generated
 * component. ZodiacMonthCoroutine returns the zodiacs for a year and month. LongWeekendLoader
 * picks one localised year from a list, depending on the default Locale.
 */
package app.interactive

import app.calendar.CalendarDataManager
import app.calendar.DataResult
import app.calendar.LongWeekendLoader
import com.velrobex.calendardatamodel.model.longweekend.LongWeekendLocalisedData
import com.velrobex.calendardatamodel.model.longweekend.LongWeekendLocalisedYear
import com.velrobex.calendardatamodel.model.longweekend.LongWeekendYear
import com.velrobex.calendardatamodel.model.zodiac.ChineseZodiac
import com.velrobex.yunocalendar.MyApplication
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import start.AppTestRunner

@RunWith(AppTestRunner::class)
class ZodiacMonthCoroutineTest {
    private val app = RuntimeEnvironment.getApplication() as MyApplication
    /**
     * A getter, so each use asks the provider again rather than keeping one instance for the
     * test's lifetime.
     */
    private val dataManager get() = app.generatedComponent().calendarDataManagerProvider.get() as CalendarDataManager

    /** Chinese New Year 2024 fell on 10 February: the Rabbit's year ends in that month, the Dragon's begins. */
    @Test fun aMonthWithTheLunarNewYearHasBothYearsZodiacs() = runBlocking {
        assertEquals(listOf(ChineseZodiac("Rabbit"), ChineseZodiac("Dragon")), ZodiacMonthCoroutine(dataManager)(2024, 2))
        // July lies wholly after the lunar new year, so only one zodiac is expected.
        assertEquals(listOf(ChineseZodiac("Dragon")), ZodiacMonthCoroutine(dataManager)(2024, 7))
    }

    /** The long weekends come in the app's language, else in the data's first one. */
    @Test fun theLongWeekendsAreTheOnesInTheAppsLanguage() = runBlocking {
        // Each language gets a different year ("en" 2025, "de" 2026), so the year in the result
        // shows which entry was picked.
        val data = LongWeekendLocalisedData(listOf("en", "de").map { LongWeekendLocalisedYear(it, LongWeekendYear(if (it == "de") 2026 else 2025, emptyList())) })
        // The loader is cast to a suspend function type so it can be called directly with the
        // data, and its DataResult's data is read back.
        val load = LongWeekendLoader(dataManager, null) as suspend (LongWeekendLocalisedData) -> DataResult<*>
        Locale.setDefault(Locale.GERMANY)
        assertEquals(2026, (load(data).data as LongWeekendYear).year)
        // No "ja" entry exists, so the loader falls back to the first entry, "en", with year 2025.
        Locale.setDefault(Locale.JAPAN)
        assertEquals(2025, (load(data).data as LongWeekendYear).year)
    }
}
