package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.calendar.coroutines.HostActivity
import app.calendar.coroutines.MainViewModel
import app.calendar.coroutines.NavigateActionLambda
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import java.util.Calendar

/** The argument [name] of the route that the composing destination was opened with. */
@Composable
fun routeArgument(name: String): String? =
    (LocalViewModelStoreOwner.current as? NavBackStackEntry)?.savedStateHandle?.get<String>(name)

/** A day (year, month 1-12, day; -1 for the month) chosen on a route's page: its calendar route opens. */
@Composable
fun openDay(): (Any?) -> Unit {
    val activity = LocalContext.current as? Main2Activity
    // The activity is captured at composition; when it is null, a click does nothing.
    return { date ->
        val (year, month, day) = date as Triple<*, *, *>
        // The date must be a Triple of three Ints, or the casts throw. A day of -1 stands for the
        // whole month.
        activity?.onCalendarCellClicked(year as Int, month as Int, day as Int)
    }
}

/** The main route of the calendar graph: the home page as the home tab draws it, a day's click opening its route. */
@Composable
fun MainRoutePage(viewModel: MainViewModel, scope: Any, entry: Any) {
    // The returned home content is drawn in place with this composition's composer. Ads are shown
    // only when shouldShowAds is NO.
    app.ui.home.HomeComposable(viewModel, viewModel.shouldShowAds == app.ads.ShouldShowAds.NO, openDay(), true, {}, {})
        .invoke(scope, entry, androidx.compose.runtime.currentComposer, 0)
}

/**
 * A calendar route's page: Back (up the main screen's graph: [navController], else the activity's),
 * the title [titleRes] (0 for none) and the arguments that the route was opened with.
 */
@Composable
fun RoutePage(titleRes: Int, navController: NavHostController?) {
    val activity = LocalContext.current as? Main2Activity
    // Arguments the route lacks are dropped, and the rest keep the order year, date, message.
    val arguments = listOf("year", "date", "message").mapNotNull { routeArgument(it) }
    Column(Modifier.verticalScroll(rememberScrollState()).padding(8.dp)) {
        // Back uses the passed controller first, then the activity navigator's; with neither, it
        // does nothing.
        TextButton(onClick = { (navController ?: activity?.navigator?.navController)?.popBackStack() }) { Text(stringResource(R.string.back)) }
        // 0 means no title; stringResource needs a real id.
        if (titleRes != 0) Text(stringResource(titleRes), style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(8.dp))
        arguments.forEach { Text(it, modifier = Modifier.padding(8.dp)) }
    }
}

/**
 * The day route's page (year, month and day from the route): the day's month with the day's details,
 * and Back ([onBack], whose view model loads the month).
 */
@Composable
fun DayPage(
    modifier: Modifier = Modifier, primaryFlag: Boolean, onAlmanacClick: () -> Unit, onDateSelected: (Any?) -> Unit,
    onEventClick: (Any?) -> Unit, onSettingsClick: (Any?) -> Unit, onMoreInfoClick: (Any?) -> Unit,
    onFlightSearchClick: (Any?) -> Unit, onNavigateUp: () -> Unit, onBack: NavigateActionLambda, host: HostActivity?,
) {
    // Each missing or non-numeric argument falls back to today at composition time.
    val today = Calendar.getInstance()
    val year = routeArgument("year")?.toIntOrNull() ?: today[Calendar.YEAR]
    // Calendar.MONTH counts from 0, so January (0) becomes 1 to match the 1-12 route month.
    val month = routeArgument("data")?.toIntOrNull() ?: (today[Calendar.MONTH] + 1)
    val day = routeArgument("dayOfMonth")?.toIntOrNull() ?: today[Calendar.DAY_OF_MONTH]
    MonthPage(onBack.viewModel, year, month, openDay(), { onBack.invoke() }, day) {
    // The day's birthdays, events and shortcuts (the first commit's cell details, a_2.b); their taps open the
    // birthday list, the event in the calendar app, the day's almanac, its flight search and a new event of the day in the
    // calendar app once it may be read (those three through the first commit's MainActivityAction), the reminder settings
    // or the permission.
    val activity = host as? Main2Activity
    // Taps routed through activity do nothing when host is not a Main2Activity.
    android.support.v4.media.a_2.b(
        null, primaryFlag, { onBack.invoke() }, { activity?.navigateToBirthday() },
        { item -> (item as app.interactive.events.CalendarEventItem).let { activity?.startActivity(viewEventIntent(it)) } },
        app.calendar.coroutines.MainActivityAction(host as Main2Activity, 0), onFlightSearchClick, app.calendar.coroutines.MainActivityAction(host, 2),
        { activity?.navigateToReminderSettings() }, { host?.checkCalendarPermissions() }, host, currentComposer, 0, 0, 1,
    )
}
}

/** The calendar app's view of [event]. */
fun viewEventIntent(event: app.interactive.events.CalendarEventItem) =
    android.content.Intent(android.content.Intent.ACTION_VIEW, android.content.ContentUris.withAppendedId(android.provider.CalendarContract.Events.CONTENT_URI, event.eventId))
        .putExtra(android.provider.CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.begin)
        .putExtra(android.provider.CalendarContract.EXTRA_EVENT_END_TIME, event.end)

/** The today routes' page: today's month with today's details, and Back. */
@Composable
fun TodayPage(viewModel: MainViewModel, navController: NavHostController) {
    val today = Calendar.getInstance()
    // Calendar.MONTH counts from 0, so 1 is added, giving month 1-12 as MonthPage takes it.
    MonthPage(viewModel, today[Calendar.YEAR], today[Calendar.MONTH] + 1, openDay(), { navController.popBackStack() }, today[Calendar.DAY_OF_MONTH])
}
