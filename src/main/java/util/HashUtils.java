package util;

/** The step of a data-class hash: adds a field's hash to the running value and multiplies. */
public final class HashUtils {
    private HashUtils() {
    }

    public static int combineHash(int hash, int multiplier, Object field) {
        // A null field adds 0. For example, hash 1, a field hash of 5 and multiplier 31 give (1 +
        // 5) * 31 = 186.
        return (hash + (field == null ? 0 : field.hashCode())) * multiplier;
    }
}
