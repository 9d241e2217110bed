/*
 * Continuation for CalendarViewModel.loadDiscover. On resumption it records the result, sets
 * label's sign bit, and calls loadDiscover again with itself so that call can use the values
 * stored in these fields.
 */
package app.calendar.coroutines;

import java.util.ArrayList;
import java.util.List;

import app.discover.DiscoverData;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadDiscoverContinuation extends ContinuationImpl {
    public CalendarViewModel L$0;

    public List L$1;

    public DiscoverData L$2;

    public ArrayList L$3;

    public boolean Z$0;

    public boolean Z$1;

    public boolean Z$2;

    public boolean Z$3;

    public int I$0;

    public Object result;

    /**
     * Read by loadDiscover. Setting the sign bit in invokeSuspend is the only change made to it in
     * this class.
     */
    public int label;

    public final CalendarViewModel this$0;

    public LoadDiscoverContinuation(final CalendarViewModel viewModel, final Continuation continuation) {
        super(continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sign bit marks that the suspended call is being resumed.
        this.label |= Integer.MIN_VALUE;
        return CalendarViewModel.loadDiscover(this.this$0, this);
    }
}
