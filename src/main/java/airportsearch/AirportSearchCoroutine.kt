package airportsearch

import app.calendar.AccountApi
import com.velrobex.yunocalendar.revamp.ui.airportsearch.AirportSearchViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The airport search's request (a launch block): the server's airports for [query] replace the
 * list; none found marks it empty, a failure goes to the screen. The loading line ends either way.
 */
class AirportSearchCoroutine(
    private val viewModel: AirportSearchViewModel, private val query: String, completion: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Starts search on the caller's continuation; returns COROUTINE_SUSPENDED while the request
     * waits, otherwise the finished result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { search() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    private suspend fun search() {
        try {
            val found = AccountApi.fetchAirport(viewModel.dataManager, query)
            // Cleared only after the fetch returns, so the old list stays shown while the request
            // waits.
            viewModel.airports.clear()
            viewModel.airports.addAll(found)
            viewModel.setEmpty(found.isEmpty())
        } catch (e: Exception) {
            viewModel.setEmpty(true)
            viewModel.navigator?.handleError(e)
        } finally {
            // In finally so the loading line ends on success, on failure and on cancellation
            // alike.
            viewModel.setLoading(false)
        }
    }
}
