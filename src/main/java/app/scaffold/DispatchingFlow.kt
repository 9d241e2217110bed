/*
 * Implements one Flow whose collect picks among several behaviours by the integer kind, so the
 * expected types of upstream and extra depend on that kind. Kinds 0 to 5 pass upstream's values to
 * a MultiFlowCollector built with a per-kind code and a typed extra. Kind 6 sends upstream errors
 * to extra as a catch handler. Kind 7 skips leading values while extra returns true. Kinds 8, 9
 * and every other value combine two, three or four flows from an upstream array, with extra as the
 * transform.
 */
package app.scaffold

import app.calendar.flows.MultiFlowCollector
import app.calendar.settings.CalendarDataSource
import app.calendar.settings.CalendarSettingsController
import app.calendar.viewmodel.CalendarViewModel
import app.datastore.PurchaseStateHolder
import androidx.compose.material3.M0
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.dropWhile

/**
 * Flow whose collection behaviour is selected by [kind].
 */
class DispatchingFlow(
    private val kind: Int,
    private val upstream: Any,
    private val extra: Any,
) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // If upstream or extra has the wrong type for the chosen kind, the cast throws
        // ClassCastException when collection starts.
        when (kind) {
            0 -> {
                (upstream as Flow<Any?>).collect(MultiFlowCollector(1, collector, extra as ScaffoldViewModel))
            }
            1 -> {
                (upstream as Flow<Any?>).collect(MultiFlowCollector(2, collector, extra as CalendarViewModel))
            }
            2 -> {
                (upstream as Flow<Any?>).collect(MultiFlowCollector(3, collector, extra as CalendarSettingsController))
            }
            3 -> {
                (upstream as Flow<Any?>).collect(MultiFlowCollector(4, collector, extra as CalendarDataSource))
            }
            // The code passed to MultiFlowCollector is kind plus one only for kinds 0 to 3: kind 4
            // passes 7, and kind 5 passes 8.
            4 -> {
                (upstream as Flow<Any?>).collect(MultiFlowCollector(7, collector, extra as PurchaseStateHolder))
            }
            5 -> {
                (upstream as Flow<Any?>).collect(MultiFlowCollector(8, collector, extra as M0))
            }
            6 -> {
                (upstream as Flow<Any?>)
                    .catch { error ->
                        (extra as suspend FlowCollector<Any?>.(Throwable) -> Unit).invoke(this, error)
                    }
                    .collect(collector)
            }
            7 -> {
                (upstream as Flow<Any?>).dropWhile(extra as suspend (Any?) -> Boolean).collect(collector)
            }
            // upstream must hold at least two flows. combine emits only once each flow has
            // emitted, then again on each new value from any of them.
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val flows = upstream as Array<Flow<Any?>>
                combine(flows[0], flows[1], extra as suspend (Any?, Any?) -> Any?).collect(collector)
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val flows = upstream as Array<Flow<Any?>>
                combine(flows[0], flows[1], flows[2], extra as suspend (Any?, Any?, Any?) -> Any?).collect(collector)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val flows = upstream as Array<Flow<Any?>>
                combine(
                    flows[0],
                    flows[1],
                    flows[2],
                    flows[3],
                    extra as suspend (Any?, Any?, Any?, Any?) -> Any?,
                ).collect(collector)
            }
        }
    }
}
