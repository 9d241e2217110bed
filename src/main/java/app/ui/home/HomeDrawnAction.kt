package app.ui.home

import androidx.lifecycle.viewModelScope
import app.calendar.coroutines.CalendarViewModel
import app.calendar.coroutines.MainViewModel
import app.calendar.coroutines.StartRefreshHeader
import kotlinx.coroutines.launch
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity

/**
 * What the home page runs once drawn (the merged SwitchLambda's case 20, which stays out): [onDrawn],
 * then, the first time for the view model, the screen's fully-drawn report and the header's refresh.
 */
class HomeDrawnAction(private val onDrawn: () -> Any?, private val viewModel: MainViewModel) : () -> Any? {
    override fun invoke(): Any? {
        onDrawn()
        if (!viewModel.fullyDrawnReported) {
            viewModel.fullyDrawnReported = true
            (viewModel.host as Main2Activity?)?.reportFullyDrawn()
            (viewModel as? CalendarViewModel)?.let { viewModel.viewModelScope.launch { StartRefreshHeader(it) } }
        }
        return Unit
    }
}
