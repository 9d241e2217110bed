/*
 * Runs as the body of HomeComposable's one-time LaunchedEffect: it logs a message, starts an
 * account-settings update on the IO dispatcher in the view model's scope, then sets the saved flag
 * to true. Because that flag guards the LaunchedEffect, setting it stops the effect from being
 * added again on later compositions. The settings job is a separate coroutine, so this block
 * finishes without waiting for it.
 */
package app.ui.home;


import androidx.compose.runtime.MutableState;

import app.calendar.coroutines.AccountSettingsUpdater;
import app.calendar.coroutines.MainViewModel;

import androidx.lifecycle.ViewModelKt;
import app.coroutines.CoroutineLauncher;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeLaunchEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;
    public final Function1 onOpen;
    /**
     * The saved launched flag from HomeComposable, passed in so this block can set it true.
     */
    public final MutableState animateIn;

    public HomeLaunchEffect(MainViewModel viewModel, Function1 onOpen, MutableState animateIn, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.onOpen = onOpen;
        this.animateIn = animateIn;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a new instance with the same three captured values and the given continuation,
        // since each coroutine start needs its own instance.
        return new HomeLaunchEffect(this.viewModel, this.onOpen, this.animateIn, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Makes a new instance and runs its body directly with Unit as the resume value, then
        // returns Unit.
        HomeLaunchEffect effect = (HomeLaunchEffect) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any side effect
        // happens.
        ResultKt.throwOnFailure(obj);
        app.logging.AdsLogger.log("HomePage LaunchedEffect");
        MainViewModel viewModel = this.viewModel;
        // The settings update is launched on Dispatchers.IO and runs on its own, so
        // animateIn is set without waiting for it.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), null, new AccountSettingsUpdater(viewModel, null), 2);
        this.animateIn.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
