/*
 * Checks the birthday list's add, edit, delete and search flow through AdsStateCollector. Each
 * save waits for its job, then idleUntil waits for uiState to show the new grouping. Birthdays are
 * keyed by a date some days from today, so the days-to-go values stay the same whatever day the
 * test runs.
 */
package app.settings

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.calendar.CalendarDataManager
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.yunocalendar.MyApplication
import java.util.Calendar
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppTestRunner

@RunWith(AppTestRunner::class)
class BirthdayListTest {
    private val app = RuntimeEnvironment.getApplication() as MyApplication
    private val dm: CalendarDataManager get() = app.generatedComponent().calendarDataManagerProvider.get()

    /**
     * Takes today plus daysAhead but keeps the given birth year. For example, 3 days ahead with
     * 2001 gives "2001" followed by that date's month and day.
     */
    private fun key(daysAhead: Int, year: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, daysAhead) }
        .let { "%04d%02d%02d".format(year, it[Calendar.MONTH] + 1, it[Calendar.DAY_OF_MONTH]) }

    /**
     * Gives up with fail after 3000 rounds of about 10 ms each.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(3000) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(10) }
        fail()
    }

    @Test fun birthdaysAreAddedEditedAndDeletedAndListedByDateWithTheDaysToGo() {
        val vm = AdsStateCollector(dm)
        // Keeps a collector running so uiState.value follows the saved birthdays.
        vm.viewModelScope.launch { vm.uiState.collect {} }
        fun items() = (vm.uiState.value as BirthdayListUiState).items
        fun save(old: Birthday?, new: Birthday?) = vm.saveBirthday(old, new).let { job -> idleUntil { job.isCompleted } }
        save(null, Birthday(key(10, 1990), "Anna"))
        save(null, Birthday(key(10, 1985), "Ben"))
        save(null, Birthday(key(3, 2001), "Carl"))
        idleUntil { items().size == 2 }
        // Three birthdays on two dates make two groups, nearest first: 3 days, then 10.
        assertEquals(listOf(3L, 10L), items().map { it.daysToGo })
        // Anna and Ben share the 10-day date and are listed in the order they were saved.
        assertEquals(listOf("Anna", "Ben"), items()[1].birthdayList.map { (it as Birthday).content })
        save(Birthday(key(3, 2001), "Carl"), Birthday(key(3, 2001), "Anna"))
        // Moving this Anna onto the existing Anna's date would make a duplicate, so the view model
        // reports an error.
        save(Birthday(key(3, 2001), "Anna"), Birthday(key(10, 1990), "Anna"))
        assertTrue(vm.isError.value as Boolean)
        // A null new birthday deletes the old one.
        save(Birthday(key(10, 1985), "Ben"), null)
        // The filter "ann" is lower case, so matching must ignore case. Both Annas stay and
        // nothing else does.
        vm.inputTextState.value = "ann"
        idleUntil { items().size == 2 && items()[1].birthdayList.size == 1 }
        assertEquals(listOf(listOf(Birthday(key(3, 2001), "Anna")), listOf(Birthday(key(10, 1990), "Anna"))), items().map { it.birthdayList })
        // The store holds the two Annas: the renamed entry whose move failed, and the one saved
        // first.
        assertEquals(2, runBlocking { dm.getBirthdays() }.size)
    }
}
