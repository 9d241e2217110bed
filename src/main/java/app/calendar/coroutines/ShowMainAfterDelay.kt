/*
 * A suspending block that waits 200 milliseconds, clears the view model's loading flag and turns
 * notifications on through the activity. When the activity is null, only the flag changes.
 */
package app.calendar.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import kotlinx.coroutines.delay

internal class ShowMainAfterDelay(val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    delay(200L)
    viewModel.loadingVisible.value = false
    (viewModel.activity as Main2Activity?)?.setNotificationsEnabled(true)
}
}
