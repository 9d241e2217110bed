// Stand-in for Kotlin's merged stdlib statics under the shortened name the code calls them by;
// each member hands on to the real function.
package Lg;

import kotlin.ResultKt;

public final class d_2 {
    private d_2() {}

    /** throwOnFailure(result): rethrows the failure a resumed coroutine carries. */
    public static void I0(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
