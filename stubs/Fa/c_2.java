// Stand-in for lifecycle-runtime-compose's FlowExtKt under the shortened name that the code calls it
// by; each member hands on to the real function.
package Fa;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;
import kotlinx.coroutines.flow.StateFlow;

public final class c_2 {
    private c_2() {}

    /** collectAsStateWithLifecycle(flow) with the default owner, minimum state and context (default bits 1, 2, 4: the receiver has none). */
    public static State r(StateFlow flow, Composer composer) {
        return FlowExtKt.collectAsStateWithLifecycle(flow, (LifecycleOwner) null, null, null, composer, 0, 7);
    }
}
