// Stand-in for Compose runtime's composable-lambda factories under the shortened name the code calls
// them by; each member hands on to the real function.
package h0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class b_2 {
    private b_2() {}

    /** composableLambda(composer, key, tracked = true, block). */
    public static ComposableLambda b(int key, Object block, Composer composer) {
        return ComposableLambdaKt.composableLambda(composer, key, true, block);
    }

    /** rememberComposableLambda(key, tracked = true, block, composer, changed = 54), as the content type the caller passes it for. */
    @SuppressWarnings("unchecked")
    public static <T> T d(int key, Object block, Composer composer) {
        return (T) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
