/*
 * Keeps the saved repository and text of a suspended loadMonthCalendar call. On resumption it
 * records the outcome, flags label and calls loadMonthCalendar again with this continuation.
 */
package app.calendar;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MonthCalendarContinuation extends ContinuationImpl {
    public AccountApi savedRepository;
    public String savedText;
    public Object result;
    public int label;
    public final AccountApi repository;

    public MonthCalendarContinuation(AccountApi accountApi, Continuation continuation) {
        super(continuation);
        this.repository = accountApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR sets only the sign bit, so the lower bits of label keep their step value.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadMonthCalendar(null, this);
    }
}
