/*
 * For a given region list and key, loads calendar results for a fixed year and reload flag. It
 * then emits into the collector a flow that recombines those results with the loading state, and
 * maps each pair through RegionResultMapper.
 */
package app.interactive

import kotlin.Pair as AccountEventsPair
import com.velrobex.yunocalendar.model.Region
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest

@OptIn(ExperimentalCoroutinesApi::class)
class RegionLoadCoroutine(
    private val viewModel: InteractiveViewModel,
    private val year: Int,
    private val forceReload: Boolean,
) {

    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        item: AccountEventsPair<List<Region>, String?>,
    ) {
        val regionsToShow = item.first
        val regionKey = item.second
        // Load failures arrive here as a failure emission, not as a thrown exception.
        val results = viewModel.loadCalendarResults(year, forceReload)
        // emitAll suspends until the combined flow completes, and mapLatest cancels an unfinished
        // mapping when a newer pair arrives.
        collector.emitAll(
            combine(results, viewModel.loadingState, ResultStateCombiner(0))
                .mapLatest(RegionResultMapper(viewModel, regionKey, regionsToShow, forceReload))
        )
    }
}
