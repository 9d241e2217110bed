/*
 * A coroutine body that writes true under the SHOWN_UNUSED_APP_RESTRICTION_WARNING key in the
 * preferences reached through the owning CalendarViewModel. invoke builds a fresh instance through
 * create and immediately runs invokeSuspend on it. That step finishes without suspending and
 * returns Unit.
 */
package app.calendar.coroutines;

import app.calendar.AccountApi;
import app.calendar.CalendarDataManager;
import app.preferences.PreferenceStore;

public final class PrimaryDataLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * View model whose dataManager supplies the preferences; every copy made by create shares it.
     */
    public final CalendarViewModel owner;

    public PrimaryDataLoader(CalendarViewModel calendarViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = calendarViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Each start gets its own instance bound to the same owner and the new continuation; the
        // value argument is ignored.
        return new PrimaryDataLoader(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PrimaryDataLoader) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Lg.d_2.I0(result);
        // dataManager is cast to CalendarDataManager and then to AccountApi, so any other type
        // throws ClassCastException. Repeated runs just store the same true value again.
        PreferenceStore.putBoolean(((AccountApi) (CalendarDataManager) this.owner.dataManager).preferences, "SHOWN_UNUSED_APP_RESTRICTION_WARNING", true);
        return kotlin.Unit.INSTANCE;
    }
}
