/*
 * A function reference whose invoke, for origin 1, treats its receiver as a NotesViewModel and its
 * argument as the list of hidden festival days. It passes the host activity to o_2.N when a host
 * is set, then launches a coroutine that runs a HolidaySummaryLoader over that list. Any other
 * origin returns null and does nothing.
 */
package app.interactive2;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

import app.calendar.coroutines.HostActivity;
import app.coroutines.CoroutineLauncher;

import androidx.lifecycle.U;

import com.google.common.util.concurrent.o_2;
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity;

import java.util.List;

import app.calendar.notes.HolidaySummaryLoader;
import app.calendar.notes.NotesViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class FestDayItemReference extends FunctionReference implements Function1 {
    public final int $classOrigin;

    public FestDayItemReference(int arity, Object owner, Class c, String name, String desc, int flags,
                                int classOrigin) {
        super(arity, owner, c, name, desc, flags);
        this.$classOrigin = classOrigin;
    }

    @Override
    public final Object invoke(Object p0) {
        // The app's origins; the library's are in FestDayItemReferenceLibrary, those that can't compile in
        // FestDayItemReferenceUnbuilt.
        switch ($classOrigin) {
            case 1: {
                List hiddenFestDays = (List) p0;
                Intrinsics.checkNotNullParameter(hiddenFestDays, "p0");
                NotesViewModel viewModel = (NotesViewModel) this.receiver;
                // Calling getClass() on the receiver throws a NullPointerException when the bound
                // receiver is null, before any other work is done.
                viewModel.getClass();
                HostActivity activity = viewModel.getHost();
                // With no host attached, the o_2.N call is skipped but the loader still launches.
                if (activity != null)
                    o_2.N((BaseComposeActivity) activity, "Interactive onHiddenFestDayLabelClick", "Interactive Screen");
                NotesViewModel baseViewModel = viewModel;
                // The loader is built inside the coroutine body, with the same list and view model
                // captured.
                CoroutineLauncher.launch(U.k(baseViewModel), null, null, (scope, continuation) -> new HolidaySummaryLoader(hiddenFestDays, baseViewModel).load(continuation), 3);
                return Unit.INSTANCE;
            }
            default:
                return null;
        }
    }
}
