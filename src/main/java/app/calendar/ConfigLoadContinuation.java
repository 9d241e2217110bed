/*
 * Suspended state for CalendarRepository.loadRemoteConfig, which takes no argument besides this
 * continuation.
 */
package app.calendar;

import com.velrobex.remoteconfig.RemoteConfigInitalisationException;

public final class ConfigLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final CalendarRepository owner;

    public ConfigLoadContinuation(CalendarRepository calendarRepository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = calendarRepository;
    }

    /**
     * Declares RemoteConfigInitalisationException because the resumed loadRemoteConfig may throw
     * it, and it then reaches whoever resumed this continuation.
     */
    @Override
    public final Object invokeSuspend(Object obj) throws RemoteConfigInitalisationException {
        this.result = obj;
        // sign bit marks the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadRemoteConfig(this);
    }
}
