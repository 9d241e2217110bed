// Stand-in for Kotlin's string checks under the names the code calls them by; each member hands on
// to the real function.
package text;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StringChecks {
    private StringChecks() {}

    /** Intrinsics.areEqual(a, b). */
    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    /** startsWith(text, prefix, ignoreCase). */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
