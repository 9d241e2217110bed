/*
 * Keeps the saved values of a suspended AccountApi.saveAirport call, which can be two objects, two
 * strings, a flag and a number, and on resumption stores the outcome and re-enters that static
 * method with itself as its continuation.
 */
package app.calendar;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AirportSaveContinuation extends ContinuationImpl {
    public Object savedFirst;
    public Object savedSecond;
    public String savedText;
    public String savedOtherText;
    public boolean savedFlag;
    public int savedNumber;
    public Object result;
    public int label;
    public final AccountApi repository;

    public AirportSaveContinuation(AccountApi accountApi, Continuation continuation) {
        super(continuation);
        this.repository = accountApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags this continuation as resumed before it is handed
        // back to saveAirport.
        this.label |= Integer.MIN_VALUE;
        return AccountApi.saveAirport(this.repository, null, this);
    }
}
