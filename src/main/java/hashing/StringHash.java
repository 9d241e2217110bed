package hashing;

/** The hashCode step of a value class: folds a string field into the running hash. */
public final class StringHash {
    /**
     * Worked example: hash 1, a value hashing to 2, and multiplier 31 give (1 + 2) * 31 = 93. A
     * null value throws.
     */
    public static int combine(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }
}
