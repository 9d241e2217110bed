@file:JvmName("StringResources")

package screens

import androidx.compose.foundation.pager.HorizontalPager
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
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { onPageChanged(it) }
    }
    val mainViewModel = (host as Main2Activity).mainViewModel
    HorizontalPager(pagerState) { index ->
        pageItem(index)?.let { item -> MonthPage(mainViewModel, item.year, item.month + 1, onDaySelected, onBack) }
    }
}
