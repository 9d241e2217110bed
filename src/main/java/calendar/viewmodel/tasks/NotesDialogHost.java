/*
 * Composable content that calls NotesScreen again with a fixed set of arguments captured at
 * construction. Every stored field is passed through in declaration order, so the constructor's
 * parameter order has to line up with NotesScreen's. The composer comes from the caller, and the
 * two stored flag words pass through Z.c_2.h0 before NotesScreen receives them.
 */
package calendar.viewmodel.tasks;

import androidx.compose.runtime.Composer;
import app.ads.ShouldShowAds;
import calendar.ui.notes.NotesScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class NotesDialogHost extends Lambda implements Function2 {
    public final NotesUiState notesUiState;
    public final HeaderUiState headerUiState;
    public final ShouldShowAds calendarState;
    public final boolean hideHeaders;
    public final Function1 onItemClick;
    public final Function1 onHeaderClick;
    public final Function0 onCloseDialog;
    public final Function2 onNoteOptions;
    public final Function2 onReminder;
    public final Function3 onEditSub;
    public final Function3 onDeleteSub;
    public final Function3 onReorderSub;
    public final Function2 onSync;
    public final Function0 onSave;
    public final Function0 onDismiss;
    /**
     * Flag words supplied by the creator. flagsA has its lowest bit set before use, while flagsB
     * is passed exactly as stored.
     */
    public final int flagsA;
    public final int flagsB;

    /**
     * Arguments are stored one to one in declaration order; none of them is checked for null.
     */
    public NotesDialogHost(NotesUiState notesUiState, HeaderUiState headerUiState, ShouldShowAds calendarState, boolean bl, Function1 function1, Function1 function12, Function0 function0, Function2 function2, Function2 function22, Function3 function3, Function3 function32, Function3 function33, Function2 function23, Function0 function02, Function0 function03, int n, int n2) {
        super(2);
        this.notesUiState = notesUiState;
        this.headerUiState = headerUiState;
        this.calendarState = calendarState;
        this.hideHeaders = bl;
        this.onItemClick = function1;
        this.onHeaderClick = function12;
        this.onCloseDialog = function0;
        this.onNoteOptions = function2;
        this.onReminder = function22;
        this.onEditSub = function3;
        this.onDeleteSub = function32;
        this.onReorderSub = function33;
        this.onSync = function23;
        this.onSave = function02;
        this.onDismiss = function03;
        this.flagsA = n;
        this.flagsB = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        int n = ((Number)object2).intValue();
        // Arguments follow the field order; for example, onSync sits between onReorderSub and
        // onSave. Swapping two callbacks of the same function type here would still compile and
        // would wire the screen to the wrong actions.
        NotesScreenKt.NotesScreen(this.notesUiState, this.headerUiState, this.calendarState, this.hideHeaders, this.onItemClick, this.onHeaderClick, this.onCloseDialog, this.onNoteOptions, this.onReminder, this.onEditSub, this.onDeleteSub, this.onReorderSub, this.onSync, this.onSave, this.onDismiss, composer, Z.c_2.h0(this.flagsA | 0x1), Z.c_2.h0(this.flagsB));
        return Unit.INSTANCE;
    }
}
