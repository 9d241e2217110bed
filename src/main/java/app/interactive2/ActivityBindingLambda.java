/*
 * Runs as a coroutine body that stores the given activity as the view model's navigator and then
 * completes without suspending. create makes a fresh copy that holds the same view model and
 * activity but is bound to a new continuation. invoke runs that copy's body directly and returns
 * Unit.
 */
package app.interactive2;

import kotlin.jvm.functions.Function2;

import app.calendar.coroutines.HostActivity;

import kotlinx.coroutines.CoroutineScope;

import app.calendar.notes.NotesViewModel;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ActivityBindingLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NotesViewModel $viewModel;
    public final HostActivity $activity;

    public ActivityBindingLambda(NotesViewModel viewModel, HostActivity activity, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = viewModel;
        this.$activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ActivityBindingLambda($viewModel, $activity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The scope argument is cast but otherwise unused; only the continuation shapes the copy.
        ActivityBindingLambda lambda = (ActivityBindingLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, so the navigator is assigned only on a
        // successful start.
        ResultKt.throwOnFailure(obj);
        this.$viewModel.navigator = this.$activity;
        return Unit.INSTANCE;
    }
}
