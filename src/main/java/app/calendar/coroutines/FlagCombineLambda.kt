/*
 * A suspending function object that yields true only when both its boolean arguments are true.
 */
package app.calendar.coroutines

import kotlin.coroutines.Continuation

/** Both flags set. */
class FlagCombineLambda(arity: Int, variant: Int, completion: Continuation<*>?) : suspend (Boolean, Boolean) -> Boolean {
    override suspend fun invoke(first: Boolean, second: Boolean): Boolean = first && second
}
