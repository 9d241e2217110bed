// Stand-in for merged Compose helpers under the shortened name that the code calls them by; each
// member hands on to the real function.
package Hg;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class a_2 {
    private a_2() {}

    /** stringResource(id). */
    public static String g0(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, new Object[0], composer, 0);
    }
}
