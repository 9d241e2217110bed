package screens

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.calendar.coroutines.MainViewModel
import app.util.EventListUtils
import com.velrobex.calendardatamodel.model.event.NcCalendarEvent
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import java.text.DateFormat
import java.util.Date

/**
 * The schedules tab (the first commit's SyncScreen): the device calendars' events from today on, as
 * the calendar data source last fetched them, each opening in the calendar app; Back ([onBack]) goes
 * back to the tabs, which this screen hides. While the app can't read the calendars it asks for that.
 */
@Composable
fun SchedulesPage(viewModel: MainViewModel, onBack: () -> Unit) {
    val activity = LocalContext.current as? Main2Activity
    val dataSource = viewModel.calendarDataManager.dataSource
    val eventListHash by dataSource.eventListHash.collectAsState()
    val events = remember(eventListHash) {
        val now = System.currentTimeMillis()
        @Suppress("UNCHECKED_CAST")
        (dataSource.eventListHistory.lastOrNull() as List<NcCalendarEvent>?).orEmpty()
            .filter { it.getEndDate() >= now }.sortedBy { it.getStartDate() }
    }
    val canReadCalendars = activity?.checkSelfPermission(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
    Column(Modifier.verticalScroll(rememberScrollState()).padding(8.dp)) {
        TextButton(onClick = onBack) { Text(stringResource(R.string.back)) }
        Text(stringResource(R.string.tab_schedules), style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(8.dp))
        if (!canReadCalendars) TextButton(onClick = { activity?.checkCalendarPermissions() }) { Text(stringResource(R.string.allow_calendar_access)) }
        else if (events.isEmpty()) Text(stringResource(R.string.no_upcoming_events), Modifier.padding(8.dp))
        events.forEach { event ->
            Text(DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(event.getStartDate())) + "  " + event.getTitle(),
                Modifier.clickable { activity?.startActivity(viewEventIntent(EventListUtils.toEventItem(activity, event))) }.padding(8.dp))
        }
    }
}
