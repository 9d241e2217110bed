/*
 * Suspends collecting the view model's event flow into an AdsFlowCollector until the flow ends or
 * is cancelled.
 */
package app.interactive

import app.ads.collect.AdsFlowCollector
import app.base.CalendarBaseViewModel

class ObserveFlowCoroutine(
    private val viewModel: CalendarBaseViewModel,
) {
    suspend operator fun invoke() {
        viewModel.eventFlow().collect(AdsFlowCollector(viewModel, 2))
    }
}
