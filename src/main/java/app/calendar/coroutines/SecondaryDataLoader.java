package app.calendar.coroutines;

import app.calendar.AccountApi;
import app.calendar.CalendarDataManager;
import app.preferences.PreferenceStore;

/**
 * Same body as PrimaryDataLoader. Both write true under the same key, so which one runs, or how
 * often, never changes the stored result.
 */
public final class SecondaryDataLoader extends xg.i_2 implements Eg.n_2 {
    public final CalendarViewModel $callback;

    public SecondaryDataLoader(CalendarViewModel calendarViewModel, vg.d_2 continuation) {
        super(2, continuation);
        this.$callback = calendarViewModel;
    }

    @Override
    public final vg.d_2 create(Object value, vg.d_2 continuation) {
        return new SecondaryDataLoader(this.$callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SecondaryDataLoader) create((ei.F_2) scope, (vg.d_2) completion)).invokeSuspend(rg.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        wg.a_2 coroutineState = wg.a_2.COROUTINE_SUSPENDED;
        Lg.d_2.I0(result);
        // Fails with ClassCastException unless dataManager implements both cast types.
        PreferenceStore.putBoolean(((AccountApi) (CalendarDataManager) this.$callback.dataManager).preferences, "SHOWN_UNUSED_APP_RESTRICTION_WARNING", true);
        return rg.A_2.a;
    }
}
