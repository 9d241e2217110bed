@file:JvmName("EventsKt")

package app.events

import app.calendar.AccountApi
import com.velrobex.yunocalendar.model.MainScreenActionItem

/**
 * The interactive calendar's pages of [year]: for this year (the one whose long weekends the
 * calendar data gives) its long weekends first, then a month page for each month (0-based).
 */
fun getEvents(source: AccountApi, region: Any?, year: Int): ArrayList<MainScreenActionItem> {
    val pages = ArrayList<MainScreenActionItem>()
    // Compared with the device clock's year at call time. The current year gets 13 pages, with
    // month m at index m + 1; other years get 12.
    if (year == java.util.Calendar.getInstance()[java.util.Calendar.YEAR]) pages.add(MainScreenActionItem(MainScreenActionItem.TYPE_LONG_WEEKEND, year, 0))
    (0..11).mapTo(pages) { MainScreenActionItem(MainScreenActionItem.TYPE_MONTH, year, it) }
    return pages
}
