/*
 * Click handler that logs the click with a label, then passes the offset between its own page
 * index and the currently selected page to a callback.
 */
package app.scaffold;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class InteractiveClickLogger extends Lambda implements Function0 {
    public final Function1 $logger;
    /**
     * Holds the label string appended to the log line.
     */
    public final String $onSelected;
    public final Function1 $onClose;
    public final int $state;
    public final InteractivePagerUiState $title;

    public InteractiveClickLogger(Function1 function1, String str, Function1 function12, int i10, InteractivePagerUiState pageSelection) {
        super(0);
        this.$logger = function1;
        this.$onSelected = str;
        this.$onClose = function12;
        this.$state = i10;
        this.$title = pageSelection;
    }

    @Override
    public final Object invoke() {
        this.$logger.invoke("Interactive Screen Clicked " + this.$onSelected);
        // This assumes the selection is PagerSuccessState. Any other InteractivePagerUiState throws
        // ClassCastException here.
        int selectedIndex = ((PagerSuccessState) this.$title).data.selectedIndex;
        // Example: with $state 5 and a selected index of 3, the callback receives 2. A negative
        // result is passed on as it is.
        this.$onClose.invoke(Integer.valueOf(this.$state - selectedIndex));
        return Unit.INSTANCE;
    }
}
