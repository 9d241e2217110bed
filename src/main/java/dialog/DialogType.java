package dialog;

/** Which dialog the main screen shows; CLOSED when none. */
public enum DialogType {
    /**
     * This is the only constant: the main screen shows no dialog.
     */
    CLOSED
}
