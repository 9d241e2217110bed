// Stand-in for Kotlin's collection functions (kotlin.collections.CollectionsKt) under the shortened
// names the code calls them by; each member hands on to the real function.
package sg;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class p_2 {
    private p_2() {}

    /** getOrNull(list, index). */
    public static Object O0(int index, List<?> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** first(list). */
    public static Object U0(List<?> list) {
        return CollectionsKt.first(list);
    }

    /** last(list). */
    public static Object L0(List<?> list) {
        return CollectionsKt.last(list);
    }

    /** distinct(iterable). */
    public static List<?> j1(Iterable<?> iterable) {
        return CollectionsKt.distinct(iterable);
    }

    /** take(iterable, n). */
    public static List<?> l1(Iterable<?> iterable, int n) {
        return CollectionsKt.take(iterable, n);
    }

    /** toList(iterable). */
    public static List<?> q1(Iterable<?> iterable) {
        return CollectionsKt.toList(iterable);
    }
}
