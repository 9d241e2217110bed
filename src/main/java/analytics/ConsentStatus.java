package analytics;

/** The user's answer for one consent type. */
public enum ConsentStatus {
    UNINITIALIZED,
    POLICY,
    DENIED,
    GRANTED
}
