/*
 * Builds the reminder settings screen from a state held locally. refresh reads whether
 * notifications are enabled, whether exact alarms may be scheduled (treated as allowed before API
 * 31) and the saved reminder settings, and ReminderStateCombiner turns them into the state shown.
 * A DisabledState draws a row asking for notifications; a ReminderState draws the on/off switch
 * and the hour row, whose text comes from reminderStore's options and selected index. refresh
 * reruns whenever the holder, the activity or its notificationsAllowed value changes.
 */
package screens

import android.app.AlarmManager
import android.app.NotificationManager
import android.os.Build
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import app.calendar.CalendarDataManager
import app.onboarding.SettingsAction
import app.reminders.ui.CalendarDataManagerHolder
import app.reminders.ui.DisabledState
import app.reminders.ui.ReminderState
import app.reminders.ui.ReminderStateCombiner
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The reminder settings route's content: the reminders on or off and the hour they come at, as
 * app/reminders/ui holds them (ReminderStateCombiner over the notification permission, exact alarms
 * and the reminder settings). The hour is picked through the settings action's options picker
 * (onboarding SettingsAction#5), whose ReminderTimeUpdater saves it and reschedules the alarm; with
 * notifications off, the row asks for them (SettingsAction#4).
 */
@Composable
fun ReminderSettingsPage(navController: NavHostController) {
    // Null when the screen is not hosted by Main2Activity; then the navigator is set to null and
    // allowed stays null.
    val activity = LocalContext.current as? Main2Activity
    val holder = hiltViewModel<CalendarDataManagerHolder>()
    val manager = holder.repository as CalendarDataManager
    // Remembered per holder and starting at null, so neither branch of the when draws anything
    // until the first refresh ends.
    val state = remember(holder) { MutableStateFlow<Any?>(null) }
    val reminderState by state.collectAsStateWithLifecycle()
    val hours by manager.reminderStore.options.collectAsStateWithLifecycle()
    val hour by manager.reminderStore.selectedOption.collectAsStateWithLifecycle()
    suspend fun refresh() {
        val context = manager.context
        val notifications = context.getSystemService(NotificationManager::class.java)?.areNotificationsEnabled()
        // canScheduleExactAlarms exists from API 31; on older versions exact alarms count as
        // allowed.
        val exactAlarms = if (Build.VERSION.SDK_INT >= 31) context.getSystemService(AlarmManager::class.java)?.canScheduleExactAlarms() else true
        // Only DisabledState and ReminderState are drawn below; any other result leaves the screen
        // with Back and the title alone.
        state.value = ReminderStateCombiner(manager).invoke(notifications, exactAlarms, manager.getReminderSettings())
    }
    // Read again each time notifications are found allowed (ChannelCallback, after the row's ask).
    val allowed = activity?.notificationsAllowed?.collectAsStateWithLifecycle()?.value
    // A change in allowed, such as notifications being granted after the row's ask, reruns the
    // read.
    LaunchedEffect(holder, activity, allowed) {
        // The navigator is set before refresh runs, and is set again whenever the activity
        // changes.
        holder.navigator = activity
        refresh()
    }
    // Each call gives a click handler running SettingsAction's given case on the holder; case 4
    // asks for notifications and case 5 opens the hour picker.
    fun action(case: Int): () -> Unit = { SettingsAction(0, holder, CalendarDataManagerHolder::class.java, "", "", 0, case).invoke() }
    Column(Modifier.verticalScroll(rememberScrollState()).padding(8.dp)) {
        TextButton(onClick = { navController.popBackStack() }) { Text(stringResource(R.string.back)) }
        Text(stringResource(R.string.drawer_reminder_settings), style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(8.dp))
        when (val shown = reminderState) {
            is DisabledState -> Text(
                stringResource(R.string.reminder_settings_notifications_off),
                Modifier.fillMaxWidth().clickable(onClick = action(4)).padding(vertical = 8.dp),
            )
            is ReminderState -> Column {
                Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.reminders_channel_name), Modifier.weight(1f))
                    // Writes the choice to the store, then copies it into the local state so the
                    // switch moves at once without another combiner pass.
                    Switch(shown.reminderEnabled, {
                        manager.reminderStore.setNotificationsEnabledState(it)
                        state.value = shown.copy(reminderEnabled = it)
                    })
                }
                Row(Modifier.fillMaxWidth().clickable(onClick = action(5)).padding(vertical = 8.dp)) {
                    Text(stringResource(R.string.reminder_settings_time), Modifier.weight(1f))
                    // A selected index outside the options list, such as 3 with three options,
                    // shows blank text.
                    Text(hours.getOrElse(hour) { "" }, color = MaterialTheme.colorScheme.primary)
                }
            }
        }
    }
}
