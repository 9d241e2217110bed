/*
 * Turns the schedule source and mapper into a combined flow and hands each latest value to a
 * PollUntilReadyTask. That task may set readyState to true and cancel the given scope, which ends
 * collection.
 */
package app.scaffold

import androidx.compose.runtime.MutableState
import app.calendar.flows.ScaffoldFlows
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the latest values of the combined source and polls them until ready.
 */
class CollectAndWaitTask(
    private val source: ScheduleSource,
    private val mapper: ValueMapper,
    private val maxRetries: Int,
    private val readyState: MutableState<Boolean>,
) {
    suspend fun run(scope: CoroutineScope) {
        val flow = ScaffoldFlows.wrap(CombinedSource(source, mapper))
        // collectLatest cancels a handler still running for an older value when a newer one
        // arrives, including that handler's one-second pause.
        flow.collectLatest(
            PollUntilReadyTask(
                maxRetries = maxRetries,
                scope = scope,
                readyState = readyState,
            )::onValue
        )
    }
}
