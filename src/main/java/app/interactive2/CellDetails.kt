package app.interactive2

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.calendar.CalendarDataManager
import app.calendar.coroutines.HostActivity
import app.calendar.notes.NotesViewModel
import app.interactive.events.CalendarEventItem
import com.velrobex.calendardatamodel.model.event.NcCalendarEvent
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.revamp.data.model.FestDayItem
import holiday.inRegion
import java.util.Calendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The day's details (the cell details of the day route, whose year, month and day the route's
 * arguments give): the day's birthdays and device-calendar events, the heads-up of its holidays that the
 * region filter hides, then its shortcuts (the almanac,
 * the flight search, add an event, the reminder settings and, while the app can't read the calendars, the calendar
 * permission). Every tap goes through the first commit's click handlers, which log it first.
 * A null [viewModel] is the route's own one.
 */
@Composable
fun CellDetails(
    viewModel: NotesViewModel?, isVisible: Boolean, onDismiss: () -> Unit, onBirthdayClick: (Any?) -> Unit,
    onCalendarEventClick: (Any?) -> Unit, onAlmanacClick: (Any?) -> Unit, onFindFlightClick: (Any?) -> Unit,
    onAddCalendarEventClick: (Any?) -> Unit, onReminderSettingsClick: () -> Unit, onRequestCalPermissionClick: () -> Unit,
    host: HostActivity?,
) {
    // When hidden, nothing below is composed, so the effects and loads leave composition and start
    // again the next time the details show.
    if (!isVisible) return
    val entry = LocalViewModelStoreOwner.current as? NavBackStackEntry
    // Outside a navigation back stack entry the handle is empty, so the year, month and day below
    // all fall back to today.
    val state = entry?.savedStateHandle ?: SavedStateHandle()
    // host must be a Main2Activity. A null host or any other activity throws here, before anything
    // is drawn.
    val dataManager = (host as com.velrobex.yunocalendar.revamp.ui.main.Main2Activity).mainViewModel.calendarDataManager as CalendarDataManager
    // The key joins the route's three arguments, so each day gets its own view model. A missing
    // argument appears in the key as "null".
    val vm = viewModel ?: viewModel(key = "cell/" + state.get<String>("year") + "/" + state.get<String>("data") + "/" + state.get<String>("dayOfMonth")) {
        NotesViewModel(state, dataManager)
    }
    // clear() drops the time fields, so timeInMillis is local midnight of the day. "data" is
    // 1-based, so "3" becomes month index 2. An argument that isn't a number falls back to today's
    // field.
    val day = Calendar.getInstance().apply {
        clear()
        set(state.get<String>("year")?.toIntOrNull() ?: Calendar.getInstance()[Calendar.YEAR],
            (state.get<String>("data")?.toIntOrNull() ?: (Calendar.getInstance()[Calendar.MONTH] + 1)) - 1,
            state.get<String>("dayOfMonth")?.toIntOrNull() ?: Calendar.getInstance()[Calendar.DAY_OF_MONTH])
    }
    // Keyed on vm and host, so the binding runs again when either changes and is cancelled when
    // the details leave composition.
    LaunchedEffect(vm, host) { ActivityBindingLambda(vm, host, null).invoke(this, null) }
    // The block runs at every resume, and the returned result's cleanup runs at the next pause or
    // on dispose.
    LifecycleResumeEffect(vm) { CalendarDateSelectHandler(vm, 1).invoke(this) as LifecyclePauseOrDisposeEffectResult }
    // resumes is a key of the birthday and event loads, so each change reloads both.
    val resumes by vm.resumeCount.collectAsState()
    val context = dataManager.context
    // Checked at every recomposition. It is also a key of the event load, so a grant reloads the
    // events and removes the permission button.
    val canReadCalendars = context.checkSelfPermission(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
    val birthdays by produceState(emptyList<Any?>(), day, resumes) {
        // One item a name (names kept together are split), aged as in the day's year.
        @Suppress("UNCHECKED_CAST")
        val items = app.calendar.BirthdayMonthLambda(day[Calendar.MONTH] + 1, day[Calendar.YEAR], dataManager as app.calendar.CalendarRepository, null)
            as suspend (List<*>) -> List<Any?>
        // A null from birthdaysOn counts as a day without birthdays.
        value = items(dataManager.birthdaysOn(day).orEmpty())
    }
    // The data source's event list, read again each time a fetch changes it.
    val eventListHash by dataManager.dataSource.eventListHash.collectAsState()
    val events by produceState(emptyList<CalendarEventItem>(), day, resumes, canReadCalendars, eventListHash) {
        value = if (canReadCalendars) dayEvents(dataManager, day) else emptyList()
    }
    // The day's holidays of the regions that the region filter hides, as the day's items.
    val regionKey by dataManager.settingsController.wrapSettingsFlow.map { it.calendarFilterFestivalRegion }.collectAsState(null)
    val hiddenHolidays by produceState(emptyList<FestDayItem>(), day, regionKey) {
        // Only the first emission of the month's cells is taken. A later change to the cells shows
        // only once day or regionKey changes.
        val festDays = dataManager.getMonthlyCalCells(day[Calendar.MONTH] + 1, day[Calendar.YEAR]).first()
            .firstOrNull { it.day == day[Calendar.DAY_OF_MONTH] }?.festDays.orEmpty()
        // Until the region setting arrives (null), the producer returns early and the list stays
        // empty, so no heads-up shows.
        val shown = festDays.inRegion(regionKey ?: return@produceState).toSet()
        val mapper = app.calendar.FestDayItemMapper(dataManager, dataManager.getPreferredLanguage(), dataManager.getLocale(), null)
        // Only the first slot of the quadruple carries holidays, and the other three are passed
        // empty.
        @Suppress("UNCHECKED_CAST")
        value = (mapper as suspend (Any?) -> List<FestDayItem>)(util.Quadruple(festDays.filter { it !in shown }, emptyList<Any>(), emptyList<Any>(), emptyList<Any>()))
    }
    // The last argument tells the handlers apart: 0 and 1 here, and 2 to 4 for the shortcuts
    // below.
    val onBirthday = InteractiveItemClickHandler(vm, onBirthdayClick, 0)
    val onEvent = InteractiveItemClickHandler(vm, onCalendarEventClick, 1)
    Column(Modifier.padding(8.dp)) {
        // Each item must be a BirthdayItem, or the cast below throws.
        birthdays.forEach { item ->
            val birthday = item as app.interactive.events.BirthdayItem
            // An unknown age shows the name alone. An age of 30 appends " (30)".
            Text(stringResource(R.string.birthday_of, birthday.name) + (birthday.age?.let { " ($it)" } ?: ""),
                Modifier.clickable { onBirthday.invoke(birthday) }.padding(8.dp))
        }
        events.forEach { event -> Text(event.title, Modifier.clickable { onEvent.invoke(event) }.padding(8.dp)) }
        if (hiddenHolidays.isNotEmpty()) {
            // The heads-up of the hidden holidays (FestDayItemReference#1: logged, then HolidaySummaryLoader).
            val onHiddenClick = FestDayItemReference(1, vm, NotesViewModel::class.java, "onHiddenFestDayLabelClick", "onHiddenFestDayLabelClick(Ljava/util/List;)V", 0, 1)
            Text(stringResource(R.string.hidden_holidays, hiddenHolidays.size), Modifier.clickable { onHiddenClick.invoke(hiddenHolidays) }.padding(8.dp))
        }
        // Calendar's month is 0-based, so +1 gives back the route's 1-based month.
        val dayKey = app.calendar.MonthGrid.dateKey(day[Calendar.YEAR], day[Calendar.MONTH] + 1, day[Calendar.DAY_OF_MONTH])
        Row {
            TextButton(onClick = { InteractiveItemClickHandler(vm, onAddCalendarEventClick, 4).invoke(dayKey) }) {
                Text(stringResource(R.string.add_event))
            }
            TextButton(onClick = { InteractiveItemClickHandler(vm, onAlmanacClick, 2).invoke(dayKey) }) { Text(stringResource(R.string.almanac)) }
            TextButton(onClick = { InteractiveItemClickHandler(vm, onFindFlightClick, 3).invoke(dayKey) }) { Text(stringResource(R.string.find_flight)) }
        }
        // Shown only while READ_CALENDAR is missing. A grant flips canReadCalendars at the next
        // recomposition.
        if (!canReadCalendars) {
            TextButton(onClick = { ReminderClickHandler(vm, onRequestCalPermissionClick, 1).invoke() }) {
                Text(stringResource(R.string.allow_calendar_access))
            }
        }
        TextButton(onClick = { ReminderClickHandler(vm, onReminderSettingsClick, 0).invoke() }) {
            Text(stringResource(R.string.drawer_reminder_settings))
        }
    }
}

/** The day's events of the device's calendars, from the data source's latest event list (repeating ones expanded), as items (EventMappingContinuation). */
private suspend fun dayEvents(dataManager: CalendarDataManager, day: Calendar): List<CalendarEventItem> {
    // Only the newest event list is read. Before any fetch the history is empty, and so is the
    // day.
    @Suppress("UNCHECKED_CAST")
    val events = (dataManager.dataSource.eventListHistory.lastOrNull() as List<NcCalendarEvent>?).orEmpty()
    // The window is always 24 hours. On a day with a daylight-saving change, the local day is 23
    // or 25 hours long.
    val end = day.timeInMillis + 24 * 60 * 60 * 1000L
    @Suppress("UNCHECKED_CAST")
    val toItems = app.calendar.EventMappingContinuation(dataManager, null) as suspend (List<NcCalendarEvent>) -> List<CalendarEventItem>
    // Only events starting in [midnight, end) are kept. An event that began the day before and
    // runs into this day is left out.
    return toItems(events.filter { it.getStartDate() >= day.timeInMillis && it.getStartDate() < end })
}
