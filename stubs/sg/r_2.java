// Stand-in for Kotlin's collectionSizeOrDefault under the shortened name the code calls it by.
package sg;

import kotlin.collections.CollectionsKt;

public final class r_2 {
    private r_2() {}

    /** collectionSizeOrDefault(iterable, default): the size of a collection, else the default. */
    public static int r0(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
