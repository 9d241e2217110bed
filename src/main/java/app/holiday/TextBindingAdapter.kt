@file:JvmName("TextBindingAdapter")

package app.holiday

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import app.ads.ShouldShowAds
import app.ads.collect.HolidayFilterState
import app.ads.collect.HolidayListUiState
import app.ads.collect.HolidayUiState
import app.ads.collect.HolidayViewModel
import app.calendar.coroutines.HostActivity
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.revamp.data.model.FestDayItem

/**
 * The holidays screen: the years tab (with the previous and next year), the month and region
 * filters, then the shown year's holidays under their months, each with its day, name and regions.
 */
@Composable
fun HolidayScreen(
    uiState: HolidayUiState,
    filterState: HolidayFilterState,
    isBackEnabled: Boolean,
    @Suppress("UNUSED_PARAMETER") shouldShowAds: ShouldShowAds,
    onYearClick: (Int) -> Unit,
    onPageScrolledTo: (Int) -> Unit,
    onFestDayItemClick: ((FestDayItem) -> Unit)?,
    @Suppress("UNUSED_PARAMETER") onFestDayItemImageClick: ((FestDayItem) -> Unit)?,
    onRegionFilterClick: () -> Unit,
    onMonthFilterClick: () -> Unit,
    onBack: () -> Unit = {},
) {
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(8.dp)) {
        Row {
            if (isBackEnabled) TextButton(onBack) { Text(stringResource(R.string.back)) }
            Text(stringResource(R.string.drawer_holidays), Modifier.padding(8.dp), style = MaterialTheme.typography.titleLarge)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton({ onPageScrolledTo(filterState.page - 1) }, enabled = filterState.page > 0) { Text("‹") }
            filterState.years.forEach { year ->
                Text(
                    year.toString(), Modifier.clickable { onYearClick(year) }.padding(8.dp),
                    fontWeight = if (year == filterState.year) FontWeight.Bold else FontWeight.Normal,
                )
            }
            TextButton({ onPageScrolledTo(filterState.page + 1) }, enabled = filterState.page in 0 until filterState.years.size - 1) { Text("›") }
        }
        if (uiState !is HolidayListUiState) return@Column
        val context = LocalContext.current
        Row {
            TextButton(onMonthFilterClick) { Text(uiState.monthName.resolveInContext(context)) }
            TextButton(onRegionFilterClick) { Text(uiState.region?.getName(context) ?: stringResource(R.string.all_regions)) }
        }
        if (uiState.months.isEmpty()) Text(stringResource(R.string.no_holidays), Modifier.padding(8.dp))
        uiState.months.forEach { month ->
            Text(month.name.resolveInContext(context), Modifier.padding(top = 12.dp), style = MaterialTheme.typography.titleMedium)
            month.holidays.forEach { item ->
                Row(Modifier.fillMaxWidth().then(if (onFestDayItemClick != null) Modifier.clickable { onFestDayItemClick(item) } else Modifier).padding(4.dp)) {
                    Text(item.festDay.day.toString(), Modifier.padding(end = 12.dp), fontWeight = FontWeight.Bold)
                    Column {
                        Text(item.title?.resolveInContext(context).orEmpty())
                        item.description?.let { Text(it.resolveInContext(context), style = MaterialTheme.typography.bodySmall) }
                    }
                }
            }
        }
    }
}

/** The holidays route: the screen of [viewModel], attached to the activity that shows it. */
@Composable
fun HolidayRoute(onBack: () -> Unit, viewModel: HolidayViewModel = hiltViewModel()) {
    val context = LocalContext.current
    LaunchedEffect(viewModel) {
        viewModel.navigator = context as? HostActivity
        viewModel.onViewReady()
    }
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val filterState by viewModel.selectedYearFlow.collectAsStateWithLifecycle()
    HolidayScreen(
        uiState as HolidayUiState, filterState as HolidayFilterState, true, viewModel.shouldShowAds,
        viewModel::onYearClick, viewModel::onPageScrolledTo, null, null,
        app.ads.collect.DispatchLambda(0, viewModel, HolidayViewModel::class.java, "onRegionFilterClick", "onRegionFilterClick()V", 0, 1) as () -> Unit,
        app.ads.collect.DispatchLambda(0, viewModel, HolidayViewModel::class.java, "onMonthFilterClick", "onMonthFilterClick()V", 0, 2) as () -> Unit, onBack,
    )
}
