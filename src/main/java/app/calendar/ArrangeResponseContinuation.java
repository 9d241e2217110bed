/*
 * Resume point for CalendarRepository.arrangeResponse: invokeSuspend saves the resume value in
 * result, sets label's sign bit to mark a resumption and re-enters arrangeResponse with 0 and this
 * continuation. The response and data fields are left for the repository method; nothing here
 * writes them.
 */
package app.calendar;

import com.velrobex.yunocalendar.revamp.data.remote.model.ApiResponse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ArrangeResponseContinuation extends ContinuationImpl {
    public int label;
    public ApiResponse response;
    public final CalendarRepository repository;
    public Object result;
    public Object data;

    public ArrangeResponseContinuation(CalendarRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    final public Object invokeSuspend(Object $result) {
        this.result = $result;
        label |= Integer.MIN_VALUE;
        return this.repository.arrangeResponse(0, this);
    }
}
