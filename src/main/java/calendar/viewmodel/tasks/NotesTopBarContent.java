/*
 * Composable content that builds a Material 3 Scaffold for the notes screen. Its top bar is a
 * CalendarUiLambda built with 9, the close callback, screenActions and titleState, and its body is
 * NotesScaffoldContent. The remaining captured values go to NotesScaffoldContent, which passes
 * them on to NotesPanelContent, so this class is where the whole notes tree gets its states and
 * callbacks.
 */
package calendar.viewmodel.tasks;

import android.content.Context;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import calendar.ui.CalendarUiLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class NotesTopBarContent extends Lambda implements Function2 {
    public final Function0 onCloseClick;
    public final AdsInvalidatorStub screenActions;
    public final androidx.compose.runtime.State titleState;
    public final boolean hideHeaders;
    public final Function0 onSearchClick;
    public final Function0 onMenuClick;
    public final androidx.compose.runtime.State searchState;
    public final androidx.compose.runtime.State selectionState;
    public final androidx.compose.runtime.State menuState;
    public final Context context;
    public final FocusRequester focusRequester;
    public final androidx.compose.runtime.MutableState scrollState;
    public final androidx.compose.runtime.State loadingState;
    public final androidx.compose.runtime.State dialogState;
    public final androidx.compose.runtime.State reorderState;

    /**
     * Arguments are stored by position, whatever the parameter names say: the seventh goes to
     * searchState, the eighth to selectionState and the ninth to menuState.
     */
    public NotesTopBarContent(Function0 function0, AdsInvalidatorStub yearCalendarAction, androidx.compose.runtime.MutableState scrollState, boolean bl, Function0 function02, Function0 function03, androidx.compose.runtime.MutableState isLoadingState, androidx.compose.runtime.MutableState menuState, androidx.compose.runtime.MutableState selectionState, Context context, FocusRequester focusRequester, androidx.compose.runtime.MutableState scrollState2, androidx.compose.runtime.MutableState menuState2, androidx.compose.runtime.MutableState menuState3, androidx.compose.runtime.MutableState menuState4) {
        super(2);
        this.onCloseClick = function0;
        this.screenActions = yearCalendarAction;
        this.titleState = scrollState;
        this.hideHeaders = bl;
        this.onSearchClick = function02;
        this.onMenuClick = function03;
        this.searchState = isLoadingState;
        this.selectionState = menuState;
        this.menuState = selectionState;
        this.context = context;
        this.focusRequester = focusRequester;
        this.scrollState = scrollState2;
        this.loadingState = menuState2;
        this.dialogState = menuState3;
        this.reorderState = menuState4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when the flags masked with 0xB equal 2 and the composer allows skipping; with
        // flags 3 the content recomposes.
        if ((((Number) obj2).intValue() & 0xB) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function0 function0 = this.onCloseClick;
            AdsInvalidatorStub yearCalendarAction = this.screenActions;
            // The top bar captures onCloseClick, screenActions and titleState, and it is rebuilt
            // every time this branch runs.
            CalendarUiLambda calendarUiLambda = new CalendarUiLambda(9, function0, yearCalendarAction, this.titleState);
            // The second argument fills the top bar slot. The content lambda puts onSearchClick
            // and onMenuClick into the panel's add-note and back slots, and searchState,
            // selectionState and menuState into its notes, selected-day and visibility states.
            ScaffoldKt.Scaffold((Modifier)null, h0.b_2.d(-220050455, calendarUiLambda, composer), null, null, null, 0, 0L, 0L, null, h0.b_2.d(1732116990, new NotesScaffoldContent(this.screenActions, this.hideHeaders, this.onSearchClick, this.onMenuClick, this.searchState, this.selectionState, this.menuState, this.context, this.focusRequester, this.scrollState, this.loadingState, this.dialogState, this.reorderState), composer), composer, 805306416, 509);
        }
        return Unit.INSTANCE;
    }
}
