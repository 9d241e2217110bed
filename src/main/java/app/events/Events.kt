@file:JvmName("EventsKt")

package app.events

import app.calendar.AccountApi
import com.velrobex.yunocalendar.model.MainScreenActionItem

/** The interactive calendar's pages of [year]: a month page for each month (0-based) of the year. */
fun getEvents(source: AccountApi, region: Any?, year: Int): ArrayList<MainScreenActionItem> =
    (0..11).mapTo(ArrayList()) { MainScreenActionItem(MainScreenActionItem.TYPE_MONTH, year, it) }
