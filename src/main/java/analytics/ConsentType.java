package analytics;

/** A kind of data use that the user consents to or not. */
public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA
}
