// Stand-in for navigation-compose's NavGraphBuilder.composable under the shortened name that the
// code calls it by, handing on to the real function; and the keyboard helper (q) merged under it.
package C0;

import androidx.navigation.NavGraphBuilder;
import androidx.navigation.compose.NavGraphBuilderKt;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function4;

public final class c_2 {
    private c_2() {}

    /**
     * composable(route, arguments, content), the other parameters at their defaults (no deep links
     * or transitions): bit 1 of [mask] set means no arguments were given.
     */
    public static void t(NavGraphBuilder builder, String route, List arguments, Function4 content, int mask) {
        List given = (mask & 2) != 0 || arguments == null ? Collections.emptyList() : arguments;
        NavGraphBuilderKt.composable(builder, route, given, Collections.emptyList(), null, null, null, null, null, content);
    }

    /** Hides the soft keyboard from the activity's focused view (an app helper merged under this name). */
    public static void q(android.app.Activity activity) {
        android.view.View focus = activity.getCurrentFocus();
        if (focus != null) {
            ((android.view.inputmethod.InputMethodManager) activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
