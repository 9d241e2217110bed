package app.scaffold

import app.ads.collect.AdsFlowCollector

/**
 * Collects the view model's observed flow with an [AdsFlowCollector].
 */
class ObserveRepositoryTask(
    private val repository: ScaffoldViewModel,
) {
    suspend fun run() {
        val flow = repository.observeState()
        // Collects until the observed flow completes, so run suspends for that long.
        flow.collect(AdsFlowCollector(repository, 3))
    }
}
