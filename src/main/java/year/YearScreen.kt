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
import app.calendar.coroutines.LoadYearData
import app.calendar.coroutines.MonthLabelLoader
import com.velrobex.calendardatamodel.model.CalMonth
import kotlinx.coroutines.flow.flow
import java.util.Calendar

/**
 * The years tab: the months of this year and the next ([LoadYearData], named by [MonthLabelLoader]),
 * each with its holidays; a month's click gives onDateSelected the (year, month, -1) of that month.
 */
@Composable
fun YearScreen(viewModel: MainViewModel, onDateSelected: (Any?) -> Unit) {
    // The page's locale names the holidays, so a locale change redraws them.
    val page by viewModel.homePageData.collectAsStateWithLifecycle()
    val manager = viewModel.calendarDataManager
    // Remembered without keys, so recomposition doesn't rebuild the flow. The year filter's value
    // is read when the flow runs; later changes to the filter aren't followed.
    val months by remember { flow<Any?> { LoadYearData(this, manager, Calendar.getInstance(), manager.yearFilter.flow.value) } }
        .collectAsStateWithLifecycle(emptyList<CalMonth>())
    val labels by remember { MonthLabelLoader(manager).load() }.collectAsStateWithLifecycle(emptyList())
    Column(Modifier.verticalScroll(rememberScrollState()).padding(8.dp)) {
        // A year heading is written whenever a month's year differs from the one before it. For
        // example, December 2025 followed by January 2026 adds the heading 2026.
        var shownYear = -1
        @Suppress("UNCHECKED_CAST")
        (months as List<CalMonth>).forEach { month ->
            if (month.year != shownYear) {
                shownYear = month.year
                Text("${month.year}", style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(8.dp))
            }
            // Labels are indexed by month - 1, so month 1 is at index 0. With no label, or an
            // empty one, the month's number is shown instead.
            val name = labels.getOrNull(month.month - 1)?.third?.firstOrNull()?.toString() ?: "${month.month}"
            // Every month's click passes -1 as the day.
            Column(Modifier.fillMaxWidth().clickable { onDateSelected(Triple(month.year, month.month, -1)) }.padding(8.dp)) {
                Text(name, style = MaterialTheme.typography.titleMedium)
                month.calCells.orEmpty().forEach { cell ->
                    cell.festDays.orEmpty().forEach { Text("${cell.day} · ${screens.festName(it, page.locale)}") }
                }
            }
        }
    }
}

/**
 * The month route's screen: the interactive calendar pager at the route's year and month (else the
 * current month), one month a page, each with its days and holidays, a day's click opening its route.
 */
@Composable
fun YearScreen(modifier: Modifier = Modifier, primaryFlag: Boolean, secondaryFlag: Boolean, onBack: NavigateActionLambda, host: HostActivity?) {
    // primaryFlag switches the drawer on, and secondaryFlag shows the bottom bar.
    screens.ScreenComposables.mainScreen(isDrawerEnabled = primaryFlag, isBottomBarVisible = secondaryFlag, onBack = { onBack.invoke() }, host = host)
}
