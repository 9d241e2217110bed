/*
 * A coroutine body that sets SHOWN_UNUSED_APP_RESTRICTION_WARNING to true in the preferences
 * behind its CalendarViewModel, just as PrimaryDataLoader does. invoke makes a new instance with
 * create and runs invokeSuspend at once. That step completes without suspending and yields Unit.
 */
package app.calendar.coroutines;

import app.calendar.AccountApi;
import app.calendar.CalendarDataManager;
import app.preferences.PreferenceStore;

public final class SecondaryDataLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * The view model whose dataManager leads to the preference store; it is carried into each copy
     * made by create.
     */
    public final CalendarViewModel $callback;

    public SecondaryDataLoader(CalendarViewModel calendarViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$callback = calendarViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The value argument is discarded, and only the view model and the new continuation shape
        // the copy.
        return new SecondaryDataLoader(this.$callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SecondaryDataLoader) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Lg.d_2.I0(result);
        // The double cast requires dataManager to be both a CalendarDataManager and an AccountApi,
        // or it throws ClassCastException. The write is idempotent across runs.
        PreferenceStore.putBoolean(((AccountApi) (CalendarDataManager) this.$callback.dataManager).preferences, "SHOWN_UNUSED_APP_RESTRICTION_WARNING", true);
        return kotlin.Unit.INSTANCE;
    }
}
