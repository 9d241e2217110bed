/*
 * A coroutine block that waits 200 ms, clears the view model's loading flag and, when a host
 * activity is attached, enables its notifications.
 */
package app.calendar.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import kotlinx.coroutines.delay

/**
 * Clears the loading state after a short delay.
 */
class DelayedLoadingReset(val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { with(viewModel) {
    delay(200)
    loadingState.value = false
    (hostActivity as Main2Activity?)?.setNotificationsEnabled(true)
}
}
}
