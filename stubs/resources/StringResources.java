// Stand-in for Compose UI's string resource reader under the shortened name that the code calls it
// by, with the composer passed in; hands on to stringResource.
package resources;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class StringResources {
    private StringResources() {}

    /** stringResource(id). */
    public static String stringResource(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, new Object[0], composer, 0);
    }
}
