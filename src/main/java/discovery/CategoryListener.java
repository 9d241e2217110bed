package discovery;

/**
 * A discover item's category was chosen (its name). The first commit lists this interface of
 * AdsCallbackAdapter as ActionCallback, a name that stands for another class here.
 */
public interface CategoryListener {
    /**
     * Receives the chosen category's name.
     */
    void selectCategory(String category);
}
