// Stand-in for Kotlin's string functions (kotlin.text.StringsKt) under the names the code calls them
// by; each member hands on to the real function.
package text;

import kotlin.text.StringsKt;

public final class KotlinStringUtils {
    private KotlinStringUtils() {}

    /** equals(a, b, ignoreCase). */
    public static boolean equalsIgnoreCase(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }

    /** startsWith(text, prefix, ignoreCase). */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** toIntOrNull(text). */
    public static Integer parseIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
