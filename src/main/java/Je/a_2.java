package Je;

/**
 * The listener of the solar terms list (he.a_2's e), under its shortened name: x is the list's other
 * event, which MultiCallbackAdapter hands on from the list to the screen's listener.
 */
public interface a_2 {
    /**
     * Takes no arguments, so the listener has to look up any state it needs itself.
     */
    void x();
}
