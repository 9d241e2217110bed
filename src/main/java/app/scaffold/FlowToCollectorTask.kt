package app.scaffold

import app.ads.collect.CollectorWrapper
import app.ads.collect.ProjectedSource
import app.calendar.flows.ScaffoldFlows

/**
 * Wraps the source and collects through a dispatching flow.
 */
class FlowToCollectorTask(
    private val source: ScheduleSource,
    private val collector: (Any?) -> Unit,
) {
    suspend fun run() {
        // ScaffoldFlows.wrap turns the projected source into a flow; collection only starts when
        // collect is called below.
        val flow = ScaffoldFlows.wrap(ProjectedSource(source, 5))
        // Every value the flow emits reaches the collector through the wrapper; run returns when
        // the flow completes.
        flow.collect(CollectorWrapper(1, collector))
    }
}
