/*
 * Suspended state for CalendarRepository.saveBirthday; the four text fields and the repository
 * carry that call's values across suspension.
 */
package app.calendar;

import com.velrobex.yunocalendar.revamp.exception.AddEditBirthdayException;

public final class BirthdaySaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String firstText;
    public String secondText;
    public String thirdText;
    public CalendarRepository repository;
    public String fourthText;
    public Object result;
    public int label;
    public final CalendarRepository owner;

    public BirthdaySaveContinuation(CalendarRepository calendarRepository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = calendarRepository;
    }

    /**
     * Passes null for all four string arguments on resume, leaving firstText through fourthText as
     * the only place the original strings survive.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveBirthday(null, null, null, null, this);
    }
}
