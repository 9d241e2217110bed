package app.interactive2

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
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
import app.calendar.settings.AccountEventsFetchBlock
import app.calendar.settings.CalendarDataSource
import com.velrobex.calendar2u.data.model.NcCalendarAccount
import kotlinx.coroutines.flow.first
import app.interactive.events.CalendarEventItem
import com.velrobex.calendardatamodel.model.event.NcCalendarEvent
import com.velrobex.yunocalendar.R
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The day's details (the cell details of the day route, whose year, month and day the route's
 * arguments give): the day's birthdays and device-calendar events, then its shortcuts (add an
 * event, the reminder settings and, while the app can't read the calendars, the calendar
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
    if (!isVisible) return
    val entry = LocalViewModelStoreOwner.current as? NavBackStackEntry
    val state = entry?.savedStateHandle ?: SavedStateHandle()
    val dataManager = (host as com.velrobex.yunocalendar.revamp.ui.main.Main2Activity).mainViewModel.calendarDataManager as CalendarDataManager
    val vm = viewModel ?: viewModel(key = "cell/" + state.get<String>("year") + "/" + state.get<String>("data") + "/" + state.get<String>("dayOfMonth")) {
        NotesViewModel(state, dataManager)
    }
    val day = Calendar.getInstance().apply {
        clear()
        set(state.get<String>("year")?.toIntOrNull() ?: Calendar.getInstance()[Calendar.YEAR],
            (state.get<String>("data")?.toIntOrNull() ?: (Calendar.getInstance()[Calendar.MONTH] + 1)) - 1,
            state.get<String>("dayOfMonth")?.toIntOrNull() ?: Calendar.getInstance()[Calendar.DAY_OF_MONTH])
    }
    LaunchedEffect(vm, host) { ActivityBindingLambda(vm, host, null).invoke(this, null) }
    LifecycleResumeEffect(vm) { CalendarDateSelectHandler(vm, 1).invoke(this) as LifecyclePauseOrDisposeEffectResult }
    val resumes by vm.resumeCount.collectAsState()
    val context = dataManager.context
    val canReadCalendars = context.checkSelfPermission(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
    val birthdays by produceState(emptyList<Any?>(), day, resumes) {
        // One item a name (names kept together are split), aged as in the day's year.
        @Suppress("UNCHECKED_CAST")
        val items = app.calendar.BirthdayMonthLambda(day[Calendar.MONTH] + 1, day[Calendar.YEAR], dataManager as app.calendar.CalendarRepository, null)
            as suspend (List<*>) -> List<Any?>
        value = items(dataManager.birthdaysOn(day).orEmpty())
    }
    val events by produceState(emptyList<CalendarEventItem>(), day, resumes, canReadCalendars) {
        value = if (canReadCalendars) dayEvents(dataManager, day) else emptyList()
    }
    val onBirthday = InteractiveItemClickHandler(vm, onBirthdayClick, 0)
    val onEvent = InteractiveItemClickHandler(vm, onCalendarEventClick, 1)
    Column(Modifier.padding(8.dp)) {
        birthdays.forEach { item ->
            val birthday = item as app.interactive.events.BirthdayItem
            Text(stringResource(R.string.birthday_of, birthday.name) + (birthday.age?.let { " ($it)" } ?: ""),
                Modifier.clickable { onBirthday.invoke(birthday) }.padding(8.dp))
        }
        events.forEach { event -> Text(event.title, Modifier.clickable { onEvent.invoke(event) }.padding(8.dp)) }
        val dayKey = app.calendar.MonthGrid.dateKey(day[Calendar.YEAR], day[Calendar.MONTH] + 1, day[Calendar.DAY_OF_MONTH])
        TextButton(onClick = { InteractiveItemClickHandler(vm, onAddCalendarEventClick, 4).invoke(dayKey) }) {
            Text(stringResource(R.string.add_event))
        }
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

/** The day's events of the device's calendars, from the events that the calendar data source fetches (repeating ones expanded). */
private suspend fun dayEvents(dataManager: CalendarDataManager, day: Calendar): List<CalendarEventItem> {
    val source = dataManager.dataSource
    @Suppress("UNCHECKED_CAST")
    val events = withContext(Dispatchers.IO) {
        AccountEventsFetchBlock(source, source, (source.simpleAccounts.first() as List<NcCalendarAccount>).filter { it.enabled }, null).invoke(this)
    } as List<NcCalendarEvent>
    val end = day.timeInMillis + 24 * 60 * 60 * 1000L
    return events.filter { it.getStartDate() >= day.timeInMillis && it.getStartDate() < end }
        .map { CalendarEventItem(it.getEventId(), it.getTitle(), it.getStartDate(), it.getEndDate()) }
}
