/*
 * Suspended state for CalendarRepository.fetchBirthday: the birthday, repository and text fields
 * carry that call's values across suspension, and invokeSuspend re-enters fetchBirthday with this
 * object.
 */
package app.calendar;

import com.velrobex.calendardatamodel.model.birthday.Birthday;

public final class BirthdayFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Birthday birthday;
    public CalendarRepository repository;
    public Object result;
    public String text;
    public int label;
    public final CalendarRepository owner;

    public BirthdayFetchContinuation(CalendarRepository calendarRepository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = calendarRepository;
    }

    /**
     * Stores the awaited value in result, then re-calls fetchBirthday with a null birthday
     * argument, so on resume the saved fields stand in for the parameters.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchBirthday(null, this);
    }
}
