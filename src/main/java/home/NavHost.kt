package home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ads.display.AdsDisplayInvalidator
import app.calendar.coroutines.CalendarViewModel
import screens.MonthPage
import screens.openDay

/**
 * The calendar route's screen: the month that the main screen shows, a day's click opening its
 * route, and Back ([onNavigate]).
 */
@Composable
fun CalendarNavHost(
    viewModel: CalendarViewModel, modifier: Modifier = Modifier, primaryFlag: Boolean, secondaryFlag: Boolean,
    adsDisplayInvalidator: AdsDisplayInvalidator, onNavigateUp: () -> Unit, onNavigate: () -> Unit,
    onBackPressed: (Any?, Any?) -> Unit, onTabSelected: () -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED; each new shownMonth recomposes the
    // page.
    val shown by viewModel.shownMonth.collectAsStateWithLifecycle()
    MonthPage(viewModel, shown.year, shown.month, openDay(), onNavigate)
}
