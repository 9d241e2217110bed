// Stand-in for the Android desugaring library's Collection helpers under the name the code calls
// them by; each member hands on to java.util.Collection.
package j$.util;

import java.util.Collection;
import java.util.function.Predicate;

public final class Collection$_EL {
    private Collection$_EL() {}

    /** collection.removeIf(filter). */
    public static <E> boolean removeIf(Collection<E> collection, Predicate<? super E> filter) {
        return collection.removeIf(filter);
    }
}
