package app.calendar.coroutines

import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import kotlinx.coroutines.delay

/**
 * Clears the loading state after a short delay.
 */
suspend fun MainViewModel.DelayedLoadingReset() {
    // Keeps the loading state visible for at least 200 ms before clearing it.
    delay(200)
    loadingState.value = false
    (hostActivity as Main2Activity?)?.setNotificationsEnabled(true)
}
