package app.calendar.coroutines;

import app.calendar.AccountApi;
import app.calendar.CalendarDataManager;
import app.preferences.PreferenceStore;

/**
 * Writes true under SHOWN_UNUSED_APP_RESTRICTION_WARNING on every run, so repeated runs leave the
 * same stored state.
 */
public final class PrimaryDataLoader extends xg.i_2 implements Eg.n_2 {
    public final CalendarViewModel owner;

    public PrimaryDataLoader(CalendarViewModel calendarViewModel, vg.d_2 continuation) {
        super(2, continuation);
        this.owner = calendarViewModel;
    }

    @Override
    public final vg.d_2 create(Object value, vg.d_2 continuation) {
        return new PrimaryDataLoader(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PrimaryDataLoader) create((ei.F_2) scope, (vg.d_2) completion)).invokeSuspend(rg.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        wg.a_2 coroutineState = wg.a_2.COROUTINE_SUSPENDED;
        Lg.d_2.I0(result);
        // Throws ClassCastException unless dataManager is both a CalendarDataManager and an
        // AccountApi.
        PreferenceStore.putBoolean(((AccountApi) (CalendarDataManager) this.owner.dataManager).preferences, "SHOWN_UNUSED_APP_RESTRICTION_WARNING", true);
        return rg.A_2.a;
    }
}
