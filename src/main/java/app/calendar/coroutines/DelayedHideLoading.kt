package app.calendar.coroutines

import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import kotlinx.coroutines.delay

internal suspend fun delayedHideLoading(viewModel: CalendarViewModel) {
    // Loading hides 200 ms later; cancellation in that wait skips both steps.
    delay(200L)
    viewModel.loadingVisible.setState(false)
    (viewModel.activity as Main2Activity?)?.setNotificationsEnabled(true)
}
