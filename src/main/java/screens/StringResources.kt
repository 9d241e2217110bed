/*
 * Shows the months and long weekends of a horizontal pager, and is exposed to Java as
 * StringResources. PagerBody asks pageItem for each page index: long-weekend items draw
 * LongWeekendPage for the item's year, and other items draw MonthPage with item.month + 1 as its
 * month, so month 0 becomes 1. A null item leaves the page blank. LongWeekendPage builds its own
 * InteractiveViewModel, with default arguments for the year and the "long-weekend" data, then
 * renders that view model's long-weekend state month by month.
 */
@file:JvmName("StringResources")

package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.savedstate.savedState
import app.calendar.CalendarRepository
import app.calendar.DataResult
import app.calendar.ResultStatus
import app.di.AppComponent2
import app.interactive.InteractiveViewModel
import com.velrobex.calendardatamodel.model.longweekend.LongWeekendYear
import com.velrobex.yunocalendar.R
import dagger.hilt.internal.GeneratedComponentManager
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import app.calendar.coroutines.HostActivity
import app.scaffold.MonthControlsUiState
import com.velrobex.yunocalendar.model.MainScreenActionItem
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity

// The interactive pager's parts (its screen is ScreenComposables.mainScreen).

/**
 * The pages, one month each ([pageItem] gives a page's item): its days and holidays, a day's
 * click handed to [onDaySelected]; the page shown goes to [onPageChanged].
 */
@Composable
fun PagerBody(
    controls: MonthControlsUiState,
    pagerState: PagerState,
    pageItem: (Int) -> MainScreenActionItem?,
    onBack: () -> Unit,
    onDaySelected: (Any?) -> Unit,
    onZoomOut: () -> Unit,
    onPageChanged: (Int) -> Unit,
    isDrawerEnabled: Boolean,
    isBottomBarVisible: Boolean,
    host: HostActivity? = null,
) {
    // snapshotFlow emits the current page once on collection, then each distinct change. Keying on
    // pagerState restarts the collection when the state object changes.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { onPageChanged(it) }
    }
    // host wins over the composition's context. If neither is a Main2Activity, month pages draw
    // nothing and only long-weekend pages appear.
    val mainViewModel = ((host ?: LocalContext.current) as? Main2Activity)?.mainViewModel
    HorizontalPager(pagerState) { index ->
        pageItem(index)?.let { item ->
            if (item.type == MainScreenActionItem.TYPE_LONG_WEEKEND) LongWeekendPage(item.year)
            else if (mainViewModel != null) MonthPage(mainViewModel, item.year, item.month + 1, onDaySelected, onBack)
        }
    }
}

/**
 * The long weekends page of [year]: the month page's view model of the route's data "long-weekend"
 * for that year, and its long weekends month by month, each from its first to its last day with
 * the holidays in it.
 */
@Composable
fun LongWeekendPage(year: Int) {
    // Throws IllegalStateException when the composition has no view model store owner.
    val owner = checkNotNull(LocalViewModelStoreOwner.current)
    // A copy of the owner's default extras, so adding arguments below leaves the owner's own
    // extras unchanged; an owner without a default factory fails this cast.
    val extras = MutableCreationExtras((owner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras)
    // These become the view model's saved-state arguments; year 2025, for example, is stored as
    // the string "2025".
    extras[DEFAULT_ARGS_KEY] = savedState { putString("year", "$year"); putString("data", "long-weekend") }
    val component = (LocalContext.current.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent2
    // The key includes the year, so each year gets its own view model in the same owner, and
    // revisiting a year reuses it.
    val viewModel = viewModel<InteractiveViewModel>(owner, "long-weekend-$year", component.viewModelFactory, extras)
    val state by viewModel.longWeekendUiState.collectAsStateWithLifecycle()
    // Any state that is not a DataResult counts as null, which shows the loading text.
    val result = state as? DataResult<*>
    val locale = (viewModel.dataManager as CalendarRepository).getLocale()
    // For example, "Fri 3 May" in an English locale.
    val day = SimpleDateFormat("EEE d MMM", locale)
    Column(Modifier.verticalScroll(rememberScrollState()).padding(8.dp)) {
        Text(stringResource(R.string.long_weekends_of_year, year), style = MaterialTheme.typography.titleLarge)
        val data = result?.data as? LongWeekendYear
        // month.month is 1-based, so it is lowered by one to index the months array: 5 gives index
        // 4, May.
        if (data != null) data.longWeekendMonths.forEach { month ->
            Text(DateFormatSymbols(locale).months[month.month - 1], Modifier.padding(top = 8.dp), style = MaterialTheme.typography.titleMedium)
            month.longWeekends.forEach { weekend ->
                val dates = weekend.days.map { Calendar.getInstance().apply { clear(); set(it.year, it.month - 1, it.day) }.time }
                // Each weekend needs at least one day, because first() and last() throw on an
                // empty list. Null names are dropped and repeats are merged in order of first
                // appearance, so names [null, "X", "X"] print as "X".
                Text(day.format(dates.first()) + " – " + day.format(dates.last()) + ": " + weekend.days.mapNotNull { it.name }.distinct().joinToString(", "))
            }
        } else Text(stringResource(if (result?.status == ResultStatus.ERROR) R.string.something_went_wrong else R.string.loading))
    }
}
