package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.calendar.coroutines.HostActivity
import androidx.hilt.navigation.compose.hiltViewModel
import app.scaffold.AdsConsentViewModel
import app.scaffold.CalendarPageLookup
import app.scaffold.ErrorState
import app.scaffold.MonthControlsSuccessState
import app.scaffold.MonthControlsUiState
import app.scaffold.SuccessState
import com.velrobex.yunocalendar.R
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import ui.compose.SwitchLambda

/** The interactive calendar pager's screen. */
object ScreenComposables {
    /**
     * The pager at the route's month: the month controls (the months before and after, and the
     * month picker), then one month a page; paging selects the page's month. [onBack] leaves it.
     */
    @Composable
    @JvmStatic
    fun mainScreen(
        viewModel: AdsConsentViewModel = hiltViewModel(),
        isDrawerEnabled: Boolean,
        isBottomBarVisible: Boolean,
        onBack: () -> Unit,
        host: HostActivity?,
    ) {
        viewModel.activity = host
        val state by viewModel._pageUiState.collectAsStateWithLifecycle()
        when (val page = state) {
            is SuccessState -> {
                val pagerState = rememberPagerState(page.data.initialPage) { page.data.pageCount }
                val controls by viewModel._monthControlsUiState.collectAsStateWithLifecycle()
                Column {
                    pagerHeader(viewModel, controls as MonthControlsUiState, pagerState)
                    PagerBody(
                        controls as MonthControlsUiState, pagerState,
                        { index: Int -> CalendarPageLookup.getActionItem(index, page.data.pages, viewModel.minMaxYear) },
                        onBack, openDay(), app.ads.collect.DispatchLambda(0, viewModel, AdsConsentViewModel::class.java, "zoomOut", "zoomOut()V", 0, 5) as () -> Unit, viewModel::onPagerCurrentPageChanged, isDrawerEnabled, isBottomBarVisible, host,
                    )
                }
            }
            is ErrorState -> Text(page.message.resolveInContext(androidx.compose.ui.platform.LocalContext.current))
            else -> Text(stringResource(R.string.loading))
        }
    }

    /** The months before and after (their pages so many away), and the month picker between them. */
    @Composable
    @JvmStatic
    fun pagerHeader(viewModel: AdsConsentViewModel, controls: MonthControlsUiState, pagerState: PagerState) {
        val data = (controls as? MonthControlsSuccessState)?.data ?: return
        val scope = rememberCoroutineScope()
        val scrollBy = { pages: Int -> scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + pages) }; Unit }
        Row(Modifier.fillMaxWidth()) {
            if (data.isNavigateLeftButtonVisible) TextButton({ scrollBy(data.leftButtonClickPageDifferenceCount) }) { Text("‹ " + data.navigateLeftButtonText) }
            // The icon's click (SwitchLambda#11) opens the month picker; the picked month's page is scrolled to.
            val onPicked = Ref.ObjectRef<(Int) -> Unit>().apply { element = { page -> scope.launch { pagerState.scrollToPage(page) } } }
            TextButton(SwitchLambda(viewModel, onPicked, 11) as () -> Unit) { Text(stringResource(R.string.pick_month)) }
            if (data.isNavigateRightButtonVisible) TextButton({ scrollBy(data.rightButtonClickPageDifferenceCount) }) { Text(data.navigateRightButtonText + " ›") }
        }
    }
}
