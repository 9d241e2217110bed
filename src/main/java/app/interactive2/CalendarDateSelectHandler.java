/*
 * Handles three different callbacks against one notes view model, chosen by $classOrigin. Origin 0
 * takes an event title and opens its details. Origin 1 runs on lifecycle resume and returns an
 * AdsCollectEffect for the resume/pause scope. Any other origin takes a picked date and launches a
 * NoteLengthUpdater coroutine. The date-picker interface method forwards to the same invoke.
 */
package app.interactive2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ads.AdsCollectEffect;

import androidx.lifecycle.U;

import app.coroutines.CoroutineLauncher;

import app.date.CalendarDate;

import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;

import app.calendar.notes.NoteLengthUpdater;
import app.calendar.notes.NotesViewModel;

import app.error.BaseViewModel;

import kotlin.Unit;

// Lambda used for date selection / resume effect
public final class CalendarDateSelectHandler extends Lambda implements Function1, com.velrobex.yunocalendar.revamp.ui.main.Main2Activity.OnAddEditNoteDatePicker {
    /**
     * Fixed at construction, this decides how invoke casts its argument, so the argument passed in
     * must have the type that origin expects.
     */
    public final int $classOrigin;
    public final NotesViewModel $viewModel;

    public CalendarDateSelectHandler(NotesViewModel viewModel, int classOrigin) {
        super(1);
        this.$classOrigin = classOrigin;
        this.$viewModel = viewModel;
    }

    /** The date picked in the notes' date picker (kind 2). */
    @Override
    public final void onAddEditNoteDatePicker(CalendarDate date) {
        // Works only on an instance built with an origin other than 0 or 1, because only the
        // default branch casts the argument to CalendarDate.
        invoke(date);
    }

    @Override
    public final Object invoke(Object p0) {
        switch ($classOrigin) {
            case 0: {
                String eventTitle = (String) p0;
                Intrinsics.checkNotNullParameter(eventTitle, "eventTitle");
                this.$viewModel.openEventDetails(eventTitle, "Calendar Cell Details Dialog");
                return Unit.INSTANCE;
            }

            case 1: {
                LifecycleResumePauseEffectScope lifecycleOwner = (LifecycleResumePauseEffectScope) p0;
                Intrinsics.checkNotNullParameter(lifecycleOwner, "$this$LifecycleResumeEffect");
                BaseViewModel baseViewModel = this.$viewModel;
                // The view model is resumed before the effect object is built, so onResume runs
                // even if creating the effect fails.
                baseViewModel.onResume();
                return new AdsCollectEffect(lifecycleOwner, baseViewModel, 10);
            }

            default: {
                CalendarDate date = (CalendarDate) p0;
                Intrinsics.checkNotNullParameter(date, "selectedDate");
                NotesViewModel baseViewModel = $viewModel;
                CoroutineLauncher.launch(U.k(baseViewModel), null, null, new NoteLengthUpdater(baseViewModel, date, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
