// Stand-in for app.coroutines.CoroutineLauncher, a name that exists nowhere: kotlinx.coroutines'
// launch under the short name the Java files call, in the form of its $default bridge (flag 1: no
// context given, flag 2: no start given), and runBlocking likewise.
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object CoroutineLauncher {
    /**
     * A null context or start takes the default; launch would throw.
     */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        flags: Int,
    ): Job = scope.launch(
        if (flags and 1 != 0 || context == null) EmptyCoroutineContext else context,
        if (flags and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
        block,
    )

    /** runBlocking with no context given (the $default bridge's flag 1). */
    @JvmStatic
    fun <T> runBlocking(block: suspend CoroutineScope.() -> T): T = kotlinx.coroutines.runBlocking(block = block)
}
