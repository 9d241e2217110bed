// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics under the shortened name the code calls it by;
// each member hands on to the real function.
package Fg;

import kotlin.jvm.internal.Intrinsics;

public final class m_2 {
    private m_2() {}

    /** areEqual(first, second). */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** checkNotNull(value). */
    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** checkNotNullExpressionValue(value, expression). */
    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** checkNotNullParameter(value, paramName). */
    public static void f(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** checkNotNull(value, message). */
    public static void g(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    /** stringPlus(prefix, value): the prefix, then the value. */
    public static String l(Object value, String prefix) {
        return Intrinsics.stringPlus(prefix, value);
    }

    /** throwUninitializedPropertyAccessException(propertyName). */
    public static void n(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
