// Stand-in for merged Compose runtime helpers under the shortened name that the code calls them by;
// each member hands on to the real function.
package Z;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class c_2 {
    private c_2() {}

    /** updateChangedFlags(flags): the changed flags of a restarted composable. */
    public static int h0(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
