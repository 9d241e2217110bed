package app.calendar

import app.ads.collect.AdsFlowCollector

/**
 * Collects the repository's data-source events with an [AdsFlowCollector] bound to the repository.
 */
internal class CalendarRefreshAction(private val repository: AccountApi) {

    suspend operator fun invoke() {
        // Suspends until the events flow completes.
        repository.dataSource.events.collect(AdsFlowCollector(repository))
    }
}
