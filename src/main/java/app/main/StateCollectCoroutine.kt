/*
 * Collects stateFlow into Main2ViewModelCollector, suspending until the flow completes or is
 * cancelled.
 */
package app.main

suspend fun Main2ViewModel.collectState() {
    stateFlow().collect(Main2ViewModelCollector(this, 1))
}
