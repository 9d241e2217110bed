package refresh;

/** A list's pull to refresh. */
public interface RefreshListener {
    /**
     * Called on each pull of the list; it returns nothing to the list.
     */
    void onRefresh();
}
