package errorhandling

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlin.coroutines.Continuation

/** A data store's read error: the reading goes on with empty preferences. */
class ErrorHandlerLambda(arity: Int, variant: Int, completion: Continuation<*>?) : suspend (FlowCollector<Preferences>, Throwable) -> Unit {
    /**
     * Any error reaches the collector as one empty Preferences instead of the exception. The
     * upstream flow has already stopped by then.
     */
    override suspend fun invoke(collector: FlowCollector<Preferences>, error: Throwable) = collector.emit(emptyPreferences())

    /** [data] with its errors handled so. */
    fun catching(data: Flow<Preferences>): Flow<Preferences> = data.catch(this)
}
