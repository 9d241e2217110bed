/*
 * Suspended state for the static CalendarRepository.loadWithContext, carrying a Context, a
 * Calendar and the AppSettings across suspension.
 */
package app.calendar;

import android.content.Context;

import java.util.Calendar;

import settings.AppSettings;

public final class ContextCalendarContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public Calendar calendar;
    public Context context;
    public final CalendarRepository owner;
    public AppSettings settings;
    public int label;

    public ContextCalendarContinuation(CalendarRepository calendarRepository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = calendarRepository;
    }

    /**
     * Passes owner explicitly because loadWithContext is static; its other two arguments are null
     * on resume, so only the saved fields still hold those values.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return CalendarRepository.loadWithContext(this.owner, null, null, this);
    }
}
