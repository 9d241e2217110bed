/*
 * Builds a flow of month cells for one year and month by merging birthdays and notes. It is
 * rebuilt on every new settings and subscription emission.
 */
package app.calendar

import com.velrobex.yunocalendar.revamp.data.local.prefs.model.ReminderSettingsPreferences
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import util.Quadruple

/**
 * Reminders count as enabled only when the preference is on and the subscription flag is exactly
 * true. Null means not subscribed.
 */
fun CalendarRepository.combineMonthDates(
    year: Int,
    month: Int,
    accountSettingsAndSubscriptionFlow: Flow<Quadruple<Boolean?, ReminderSettingsPreferences, AccountSettings, ArrayList<*>>>
): Flow<List<MonthCellData>> = accountSettingsAndSubscriptionFlow.flatMapLatest { (isSubscribed, reminders, accountSettings, notes) ->
    val reminderState = reminders.reminderEnabled && isSubscribed == true

    // flatMapLatest cancels the previous inner flows on each new quadruple. mapLatest drops an
    // unfinished birthday lookup when newer dates arrive.
    val monthDataBirthdays =
        getMonthDates(year, month).mapLatest { getBirthdaysForMDate(it, reminderState) }
    val monthDateNotes = monthRepository.getDates(notes, year, month)

    combine(
        flow = monthDataBirthdays,
        flow2 = monthDateNotes
    ) { dataBirthdays, dataNotes ->
        buildMonthCells(dataBirthdays, dataNotes, accountSettings, notes)
    }
}
