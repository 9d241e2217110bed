// Stand-in for kotlinx-coroutines' BuildersKt under the shortened name the code calls it by (many
// left-out lines call it); each member hands on to the real function.
package ei;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class H_2 {
    private H_2() {}

    /** launch(scope, context, start, block), the arguments left null (bits of [mask]) at their defaults. */
    public static Job x(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return app.coroutines.CoroutineLauncher.launch(scope, context, start, block, mask);
    }

    /** runBlocking(block) with no context given: runs [block] on this thread to its end and returns its result. */
    public static Object C(Function2 block) {
        return app.coroutines.CoroutineLauncher.runBlocking(block);
    }
}
