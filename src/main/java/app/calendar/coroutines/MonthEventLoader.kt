package app.calendar.coroutines

import android.Manifest
import android.content.pm.PackageManager
import com.velrobex.calendardatamodel.model.event.NcCalendarEvent
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Loads the home page's sections: the holidays of [month0] (0-based) of [year] (datesWithDiscovery),
 * and, from today for [UPCOMING_DAYS] days, the notes (events), the birthdays (datesWithSchedules)
 * and, once the device's calendars may be read, the chosen calendars' events as the data source last
 * fetched them (datesWithReminders: shown, readable, items).
 */
class MonthEventLoader(val month0: Int, val year: Int, val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The whole load holds sectionLoads, so a second load waits and the sections are never written
     * by two loads at once.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.sectionLoads.withLock {
        val manager = viewModel.calendarDataManager
        // getMonthlyCalCells takes the month as 1-12, hence month0 + 1. first() takes the flow's
        // current cells and stops collecting.
        val cells = manager.getMonthlyCalCells(month0 + 1, year).first()
        viewModel.datesWithDiscovery.value = Pair(true, cells.filter { !it.festDays.isNullOrEmpty() })
        val label = SimpleDateFormat("d MMM", manager.currentLocale())
        // Day 0 is today, and each later day keeps the current time of day. Item 30 is 30 days
        // from now.
        val days = (0 until UPCOMING_DAYS).map { Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, it) } }
        fun item(day: Calendar, text: String) =
            HomeDayItem(day[Calendar.YEAR], day[Calendar.MONTH] + 1, day[Calendar.DAY_OF_MONTH], text, label.format(day.time))
        withContext(Dispatchers.IO) {
            val notes = days.flatMap { day -> manager.getNoteList(manager.notesOn(day)).map { item(day, it) } }
            viewModel.events.value = Pair(notes.isNotEmpty(), notes)
            // A birthday entry's content may hold several texts joined by "§". Each text becomes
            // its own item on that day.
            val birthdays = days.flatMap { day -> manager.birthdaysOn(day).orEmpty().flatMap { it.content.split("§") }.map { item(day, it) } }
            viewModel.datesWithSchedules.value = Pair(birthdays.isNotEmpty(), birthdays)
            val readable = manager.context.checkSelfPermission(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
            // Without READ_CALENDAR the event list is empty, whatever the data source last
            // fetched.
            @Suppress("UNCHECKED_CAST")
            val events = if (!readable) emptyList() else (manager.dataSource.eventListHistory.lastOrNull() as List<NcCalendarEvent>?).orEmpty()
            // This sets days.first() to midnight in place. It runs after the notes and birthdays
            // were built from it, so events earlier today still fall in the window.
            val start = days.first().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
            // This uses fixed 24-hour days: 31 × 86,400,000 = 2,678,400,000 ms. That is above
            // Int's maximum, so the 1000L keeps the product a Long.
            val end = start + UPCOMING_DAYS * 24 * 60 * 60 * 1000L
            val upcoming = events.filter { it.getStartDate() in start until end }.sortedBy { it.getStartDate() }
                .map { event -> item(Calendar.getInstance().apply { timeInMillis = event.getStartDate() }, event.getTitle()) }
            // The first flag is always true here. The second tells the section whether calendar
            // access was granted.
            viewModel.datesWithReminders.value = Triple(true, readable, upcoming)
        }
    }

    private companion object {
        const val UPCOMING_DAYS = 31
    }
}

/** An item of the home page's upcoming notes, birthdays and events: its day (month 1-12) and text; a tap opens the day. */
data class HomeDayItem(val year: Int, val month: Int, val day: Int, val text: String, val dateLabel: String) {
    override fun toString() = "$dateLabel · $text"
}
