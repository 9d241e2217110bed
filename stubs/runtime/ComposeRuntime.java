// Stand-in for Compose runtime helpers under the shortened name that the code calls them by; each
// member hands on to the real function.
package runtime;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeRuntime {
    private ComposeRuntime() {}

    /** The changed flags of a restarted composable. */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
