package arithmetic;

/** The hashCode step of a value class: folds an int field into the running hash. */
public final class IntHash {
    public static int combine(int value, int hash, int multiplier) {
        // Wraps on int overflow; e.g. value 5, hash 1, multiplier 31 gives (1 + 5) * 31 = 186.
        return (hash + value) * multiplier;
    }
}
