/*
 * Suspend lambda that writes a fixed integer into the view model's selectedIndex flow. create
 * copies the view model and value into a fresh instance for each continuation. invoke builds that
 * instance, runs its invokeSuspend once and returns Unit.
 */
package app.calendar.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ViewModelStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;
    public final int value;

    public ViewModelStateCoroutine(MainViewModel mainViewModel, int value, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
        this.value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ViewModelStateCoroutine(this.viewModel, this.value, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewModelStateCoroutine coroutine = (ViewModelStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        Lg.d_2.I0(obj);
        MutableStateFlow flow = this.viewModel.selectedIndex;
        Object expected;
        // Replace the stored index atomically.
        do {
            // Example: if the flow holds 2 and another writer sets 5 before compareAndSet, the
            // comparison against 2 fails. The loop then reads 5 and tries again, so the flow
            // always ends holding this.value.
            Object current;
            expected = current = flow.getValue();
            ((Number) current).intValue();
        } while (!flow.compareAndSet(expected, new Integer(this.value)));
        return Unit.INSTANCE;
    }
}
