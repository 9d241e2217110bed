package year

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.calendar.coroutines.HostActivity
import app.calendar.coroutines.MainViewModel
import app.calendar.coroutines.NavigateActionLambda
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * The years tab: the shown year's months, each with its holidays; a month's click gives
 * onDateSelected the (year, month, -1) of that month.
 */
@Composable
fun YearScreen(viewModel: MainViewModel, onDateSelected: (Any?) -> Unit) {
    val shown by viewModel.shownMonth.collectAsStateWithLifecycle()
    val page by viewModel.homePageData.collectAsStateWithLifecycle()
    val year = shown.year
    Column(Modifier.verticalScroll(rememberScrollState()).padding(8.dp)) {
        Text("$year", style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(8.dp))
        for (month in 1..12) {
            val cells by remember(year, month) { viewModel.calendarDataManager.getMonthlyCalCells(month, year) }
                .collectAsStateWithLifecycle(emptyList())
            val name = SimpleDateFormat("MMMM", page.locale).format(Calendar.getInstance().apply { clear(); set(year, month - 1, 1) }.time)
            Column(Modifier.fillMaxWidth().clickable { onDateSelected(Triple(year, month, -1)) }.padding(8.dp)) {
                Text(name, style = MaterialTheme.typography.titleMedium)
                cells.forEach { cell ->
                    cell.festDays.orEmpty().forEach { Text("${cell.day} · ${screens.festName(it, page.locale)}") }
                }
            }
        }
    }
}

/**
 * The month route's screen (year and month from the route, else the shown month): the month's days
 * and holidays, a day's click opening its route, and Back ([onBack], whose view model loads it).
 */
@Composable
fun YearScreen(modifier: Modifier = Modifier, primaryFlag: Boolean, secondaryFlag: Boolean, onBack: NavigateActionLambda, host: HostActivity?) {
    val shown by onBack.viewModel.shownMonth.collectAsStateWithLifecycle()
    val year = screens.routeArgument("year")?.toIntOrNull() ?: shown.year
    val month = screens.routeArgument("data")?.toIntOrNull() ?: shown.month
    screens.MonthPage(onBack.viewModel, year, month, screens.openDay(), { onBack.invoke() })
}
