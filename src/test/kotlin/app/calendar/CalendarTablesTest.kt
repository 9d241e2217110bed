/*
 * Checks two database round trips through the app's data manager. A saved calendar year reads back
 * only its own months, and a birthday deleted by id no longer appears in the list for its day.
 */
package app.calendar

import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.calendardatamodel.model.CalMonth
import com.velrobex.calendardatamodel.model.CalYear
import com.velrobex.calendardatamodel.model.ChineseLunarDate
import com.velrobex.calendardatamodel.model.FestDay
import com.velrobex.calendardatamodel.model.MonthTitle
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.yunocalendar.MyApplication
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.BirthdayRoom
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import start.AppTestRunner

@RunWith(AppTestRunner::class)
class CalendarTablesTest {
    private val app = RuntimeEnvironment.getApplication() as MyApplication
    private val dataManager get() = app.generatedComponent().calendarDataManagerProvider.get() as CalendarDataManager

    @Test fun aCalendarYearSavedToTheTablesIsReadBackWithoutTheNeighbouringYearsMonths() = runBlocking {
        val newYear = FestDay(mapOf("en" to "New Year's Day"), isPublicHoliday = true)
        // January carries one day with a holiday and a lunar date, a plain second day and an
        // English title, so the round trip covers each of these fields.
        val january = CalMonth(
            2026, 1, listOf(CalCell(2026, 1, 1, listOf(newYear), ChineseLunarDate(13, "十三")), CalCell(2026, 1, 2)),
            listOf(MonthTitle("en", "January")),
        )
        // December 2025 is saved inside the 2026 year, and the second assertion shows it is not
        // stored under that year.
        val december = CalMonth(2025, 12, listOf(CalCell(2025, 12, 31)))

        // Saved under the current region's id, which is the same region the reads below use.
        dataManager.appDatabase.saveCalendarYear(CalYear(2026, listOf(december, january)), dataManager.getRegion().id)

        // January reads back equal to what was saved, including its holiday, lunar date and title.
        assertEquals(january, dataManager.getCalMonth(2026, 1))
        assertNull(dataManager.getCalMonth(2025, 12))
    }

    @Test fun aBirthdayDeletedByIdNoLongerShowsOnItsDay() = runBlocking {
        val birthdays = dataManager.database.birthdayDao()
        birthdays.insertAdapter.insert(listOf(BirthdayRoom(1, "19900310", "Ann"), BirthdayRoom(2, "19850310", "Bo")))
        // clear() drops the current time fields, so only the date counts. Both birthdays fall on
        // 10 March in different years, so both match this day by month and day.
        val day = Calendar.getInstance().apply { clear(); set(2026, Calendar.MARCH, 10) }

        dataManager.appDatabase.deleteBirthday(1)

        // Only the birthday that was not deleted is listed.
        assertEquals(listOf(Birthday("19850310", "Bo")), dataManager.birthdaysOn(day))
    }
}
