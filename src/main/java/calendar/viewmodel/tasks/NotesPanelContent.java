/*
 * Composable body of the notes panel. On each run that is not skipped, it reads the current notes
 * and header states, wraps methods of screenActions as callback objects and hands them to
 * NotesScreen. It then adds three optional parts in this order: the note sheet while the calendar
 * is not hidden, an overlay while loading is true, and the reorder dialog while the reorder state
 * is anything but hidden. The states are read inside invoke, so a change to any of them reruns
 * this content.
 */
package calendar.viewmodel.tasks;

import android.content.Context;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import app.ads.ShouldShowAds;
import app.ads.collect.IntFunctionRef;
import app.ads.collect.NoArgFunctionRef;
import calendar.ui.dialog.NotesReorderDialogKt;
import calendar.ui.header.HeaderLambda;
import calendar.ui.notes.NotesScreenKt;
import calendar.ui.refs.NoteFunctionRef;
import calendar.ui.reorder.ReorderDialogHidden;
import calendar.ui.reorder.ReorderDialogState;
import app.base.BasePresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotesPanelContent extends Lambda implements Function2 {
    /**
     * Receiver of every method reference built below. The same object is also used as the
     * BasePresenter that supplies ShouldShowAds.
     */
    public final AdsInvalidatorStub screenActions;
    public final boolean hideHeaders;
    public final Function0 onAddNoteClick;
    public final Function0 onBackClick;
    public final androidx.compose.runtime.State notesState;
    public final androidx.compose.runtime.State selectedDayState;
    public final androidx.compose.runtime.State visibilityState;
    public final Context context;
    public final FocusRequester focusRequester;
    /**
     * Integer state that is passed to the note sheet and also read, as a float, for the reorder
     * dialog.
     */
    public final androidx.compose.runtime.MutableState scrollState;
    public final androidx.compose.runtime.State loadingState;
    /**
     * Read only by the loading overlay, never by this content directly.
     */
    public final androidx.compose.runtime.State dialogState;
    public final androidx.compose.runtime.State reorderState;

    public NotesPanelContent(AdsInvalidatorStub yearCalendarAction, boolean bl, Function0 function0, Function0 function02, androidx.compose.runtime.State mutableState, androidx.compose.runtime.State mutableState2, androidx.compose.runtime.State mutableState3, Context context, FocusRequester focusRequester, androidx.compose.runtime.MutableState intState, androidx.compose.runtime.State mutableState4, androidx.compose.runtime.State mutableState5, androidx.compose.runtime.State mutableState6) {
        super(2);
        this.screenActions = yearCalendarAction;
        this.hideHeaders = bl;
        this.onAddNoteClick = function0;
        this.onBackClick = function02;
        this.notesState = mutableState;
        this.selectedDayState = mutableState2;
        this.visibilityState = mutableState3;
        this.context = context;
        this.focusRequester = focusRequester;
        this.scrollState = intState;
        this.loadingState = mutableState4;
        this.dialogState = mutableState5;
        this.reorderState = mutableState6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips when the flags masked with 0xB equal 2 and the composer allows skipping. Flags 2
        // give 2 and may skip; flags 3 give 3 and always recompose.
        if ((((Number) obj2).intValue() & 0xB) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Both casts assume the states hold exactly these types; any other type throws
            // ClassCastException during composition.
            NotesUiState notesUiState = (NotesUiState) this.notesState.getValue();
            HeaderUiState headerUiState =
                    (HeaderUiState) this.selectedDayState.getValue();
            // This presenter also goes to the loading overlay below, so both readers share one
            // object.
            BasePresenter presenter = this.screenActions;
            ShouldShowAds shouldShowAds = presenter.getShouldShowAds();
            AdsInvalidatorStub yearCalendarAction = this.screenActions;
            // Each reference names a method of screenActions by its name and JVM signature. A new
            // reference is created on every run of this branch, so the callback objects
            // NotesScreen receives differ in identity between recompositions.
            IntFunctionRef intFunctionRef =
                    new IntFunctionRef(1, yearCalendarAction, AdsInvalidatorStub.class, "onYearClick", "onYearClick(I)V", 0, 15);
            AdsInvalidatorStub yearCalendarAction2 = this.screenActions;
            IntFunctionRef intFunctionRef2 =
                    new IntFunctionRef(1, yearCalendarAction2, AdsInvalidatorStub.class, "onPageScrolledTo", "onPageScrolledTo(I)V", 0, 16);
            AdsInvalidatorStub yearCalendarAction3 = this.screenActions;
            NoteFunctionRef noteFunctionRef =
                    new NoteFunctionRef(2, yearCalendarAction3, AdsInvalidatorStub.class, "onNoteClick",
                            "onNoteClick(Lcom/velrobex/yunocalendar/revamp/data/model/CalendarNotes2;I)V", 0, 2);
            AdsInvalidatorStub yearCalendarAction4 = this.screenActions;
            NoteFunctionRef noteFunctionRef2 =
                    new NoteFunctionRef(2, yearCalendarAction4, AdsInvalidatorStub.class, "onNoteOptionsClick",
                            "onNoteOptionsClick(Lcom/velrobex/yunocalendar/revamp/data/model/CalendarNotes2;I)V", 0, 3);
            AdsInvalidatorStub yearCalendarAction5 = this.screenActions;
            CalendarNoteActionHandler calendarNoteActionHandler =
                    new CalendarNoteActionHandler(3, yearCalendarAction5, AdsInvalidatorStub.class, "onEditSubNote",
                            "onEditSubNote(Lcom/velrobex/yunocalendar/revamp/data/model/CalendarNotes2;Ljava/lang/String;I)V", 0, 1);
            AdsInvalidatorStub yearCalendarAction6 = this.screenActions;
            CalendarNoteActionHandler calendarNoteActionHandler2 =
                    new CalendarNoteActionHandler(3, yearCalendarAction6, AdsInvalidatorStub.class, "onDeleteSubNote",
                            "onDeleteSubNote(Lcom/velrobex/yunocalendar/revamp/data/model/CalendarNotes2;Ljava/lang/String;I)V", 0, 8);
            AdsInvalidatorStub yearCalendarAction7 = this.screenActions;
            CalendarNoteActionHandler calendarNoteActionHandler3 =
                    new CalendarNoteActionHandler(3, yearCalendarAction7, AdsInvalidatorStub.class, "onReorderSubNote",
                            "onReorderSubNote(Lcom/velrobex/yunocalendar/revamp/data/model/CalendarNotes2;Ljava/lang/String;I)V", 0, 3);
            AdsInvalidatorStub yearCalendarAction8 = this.screenActions;
            NoteFunctionRef noteFunctionRef3 =
                    new NoteFunctionRef(2, yearCalendarAction8, AdsInvalidatorStub.class, "onReminderToggled",
                            "onReminderToggled(Lcom/velrobex/yunocalendar/revamp/data/model/CalendarNotes2;Z)V", 0, 4);
            AdsInvalidatorStub yearCalendarAction9 = this.screenActions;
            NoArgFunctionRef noArgFunctionRef =
                    new NoArgFunctionRef(0, yearCalendarAction9, AdsInvalidatorStub.class, "onSyncClick", "onSyncClick()V", 0, 29);
            // The add-note and back callbacks come from the creator rather than from
            // screenActions.
            NotesScreenKt.NotesScreen(notesUiState, headerUiState, shouldShowAds, this.hideHeaders, intFunctionRef, intFunctionRef2,
                    this.onAddNoteClick, noteFunctionRef, noteFunctionRef2, calendarNoteActionHandler, calendarNoteActionHandler2,
                    calendarNoteActionHandler3, noteFunctionRef3, noArgFunctionRef, this.onBackClick, composer, 0, 0);
            // The sheet is shown for any visibility other than HIDDEN, so a new CalendarVisibility
            // value would make it visible by default.
            boolean bl = ((CalendarState) this.visibilityState.getValue()).visibility != CalendarVisibility.HIDDEN;
            // The sheet content shares context, focusRequester, scrollState and visibilityState
            // with this panel and is given 0 as its last argument.
            kotlin.jvm.functions.Function3 composableLambdaImpl =
                    h0.b_2.d(-532085311, new NotesSheetContent(this.screenActions, this.context, this.focusRequester, this.scrollState, this.visibilityState, 0), composer);
            AnimatedVisibilityKt.AnimatedVisibility(bl, null, null, null, null, composableLambdaImpl, composer, 196608, 30);
            // The loading state must hold a Boolean. True shows the overlay that HeaderLambda
            // builds from the dialog state, the context and the presenter.
            boolean loading = ((Boolean) this.loadingState.getValue()).booleanValue();
            AnimatedVisibilityKt.AnimatedVisibility(loading, null, null, null, null,
                    h0.b_2.d(1379656298, new HeaderLambda(3, this.dialogState, this.context, presenter), composer), composer, 196608, 30);
            // The dialog is composed only while the reorder state is not equal to
            // ReorderDialogHidden.INSTANCE; once the state returns to that value, the dialog
            // leaves the composition.
            if (!Intrinsics.areEqual((ReorderDialogState) this.reorderState.getValue(), ReorderDialogHidden.INSTANCE)) {
                // The int scroll value is widened to a float; for example, 240 becomes 240.0f.
                float f = ((Number) this.scrollState.getValue()).intValue();
                ReorderDialogState reorderDialogState = (ReorderDialogState) this.reorderState.getValue();
                AdsInvalidatorStub yearCalendarAction10 = this.screenActions;
                // Both dismiss callbacks, this one and the last argument to the dialog, call
                // onDismissNotesReorderDialog. The save callback takes two strings and a boolean.
                NoArgFunctionRef noArgFunctionRef2 =
                        new NoArgFunctionRef(0, yearCalendarAction10, AdsInvalidatorStub.class, "onDismissNotesReorderDialog", "onDismissNotesReorderDialog()V", 0, 27);
                AdsInvalidatorStub yearCalendarAction11 = this.screenActions;
                CalendarNoteActionHandler calendarNoteActionHandler4 =
                        new CalendarNoteActionHandler(3, yearCalendarAction11, AdsInvalidatorStub.class, "onSaveNotesOrder",
                                "onSaveNotesOrder(Ljava/lang/String;Ljava/lang/String;Z)V", 0, 0);
                AdsInvalidatorStub yearCalendarAction12 = this.screenActions;
                NoArgFunctionRef noArgFunctionRef3 =
                        new NoArgFunctionRef(0, yearCalendarAction12, AdsInvalidatorStub.class, "onDismissNotesReorderDialog", "onDismissNotesReorderDialog()V", 0, 28);
                // Called after NotesScreen and both animated parts, so the dialog is the last
                // thing this content emits.
                NotesReorderDialogKt.NotesReorderDialog(f, reorderDialogState, noArgFunctionRef2, calendarNoteActionHandler4, noArgFunctionRef3, composer, 0);
            }
        }
        return Unit.INSTANCE;
    }
}
