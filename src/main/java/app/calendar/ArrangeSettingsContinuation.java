/*
 * Resume point for CalendarRepository.arrangeSettings: invokeSuspend saves the resume value in
 * result, sets label's sign bit to mark a resumption and re-enters arrangeSettings with two null
 * arguments. The settings field is not written here.
 */
package app.calendar;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ArrangeSettingsContinuation extends ContinuationImpl {
    public int label;
    public Object settings;
    public final CalendarRepository repository;
    public Object result;

    public ArrangeSettingsContinuation(CalendarRepository repository, Continuation continuation2) {
        super(continuation2);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return this.repository.arrangeSettings(null, null, this);
    }
}
