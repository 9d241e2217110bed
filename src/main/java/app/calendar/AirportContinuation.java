/*
 * Holds the state of a suspended fetchAirport call on a repository, including a saved repository
 * and text, and when resumed records the outcome and calls fetchAirport again with itself.
 */
package app.calendar;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AirportContinuation extends ContinuationImpl {
    public AccountApi savedRepository;
    public String savedText;
    public Object result;
    public int label;
    public final AccountApi repository;

    public AirportContinuation(AccountApi accountApi, Continuation continuation) {
        super(continuation);
        this.repository = accountApi;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // The repository must actually be a CalendarDataManager here, otherwise this cast throws
        // ClassCastException.
        return ((CalendarDataManager) this.repository).fetchAirport(this.savedText, this);
    }
}
