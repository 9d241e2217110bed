package app.calendar.coroutines

import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import kotlinx.coroutines.delay

internal suspend fun showMainAfterDelay(viewModel: CalendarViewModel) {
    // Waits 200 ms, hides loading, then enables notifications if activity is non-null.
    delay(200L)
    viewModel.loadingVisible.setState(false)
    (viewModel.activity as Main2Activity?)?.setNotificationsEnabled(true)
}
