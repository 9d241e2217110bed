/*
 * Scaffold content that receives the scaffold's inner padding and wraps the notes panel in a
 * padded surface. It forwards all thirteen captured values to NotesPanelContent in the same order.
 * The surface color comes from ThemeColors for a fixed id, and the panel lambda is built again on
 * each run that is not skipped.
 */
package calendar.viewmodel.tasks;

import android.content.Context;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import calendar.ui.theme.ThemeColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotesScaffoldContent extends Lambda implements Function3 {
    public final AdsInvalidatorStub screenActions;
    public final boolean hideHeaders;
    public final Function0 onAddNoteClick;
    public final Function0 onBackClick;
    public final androidx.compose.runtime.State notesState;
    public final androidx.compose.runtime.State selectedDayState;
    public final androidx.compose.runtime.State visibilityState;
    public final Context context;
    public final FocusRequester focusRequester;
    public final androidx.compose.runtime.MutableState scrollState;
    public final androidx.compose.runtime.State loadingState;
    public final androidx.compose.runtime.State dialogState;
    public final androidx.compose.runtime.State reorderState;

    /**
     * Values are stored one to one, and the same order is used when NotesPanelContent is built, so
     * any new field has to be added in both places.
     */
    public NotesScaffoldContent(AdsInvalidatorStub yearCalendarAction, boolean bl, Function0 function0, Function0 function02, androidx.compose.runtime.State mutableState, androidx.compose.runtime.State mutableState2, androidx.compose.runtime.State mutableState3, Context context, FocusRequester focusRequester, androidx.compose.runtime.MutableState intState, androidx.compose.runtime.State intState2, androidx.compose.runtime.State intState3, androidx.compose.runtime.State intState4) {
        super(3);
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
        this.loadingState = intState2;
        this.dialogState = intState3;
        this.reorderState = intState4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PaddingValues paddingValues = (PaddingValues) obj;
        Composer composer = (Composer) obj2;
        int n = ((Number) obj3).intValue();
        // Throws if null padding is passed, before any flag logic runs.
        Intrinsics.checkNotNullParameter(paddingValues, "innerPadding");
        // When the caller has not reported the padding's state (bits 0xE clear), the composer is
        // asked: a change adds 4, no change adds 2. Skipping then needs the result masked with
        // 0x5B to equal 18. Flags 16 with unchanged padding become 18 and may skip; with changed
        // padding they become 20, which masks to 16, so the content recomposes.
        if (((((n & 0xE) == 0 ? n | (composer.changed(paddingValues)
                ? 4
                : 2) : n) & 0x5B) == 18 && composer.getSkipping())) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = Modifier.Companion;
            // Padding goes on the surface's modifier, so the panel is laid out inside the insets
            // the scaffold reports.
            compose.ValueClassCalls.surface(PaddingKt.padding(modifier, paddingValues), null, ThemeColors.color(2131099827, composer), 0L, 0.0f, 0.0f, null, h0.b_2.d(-756067431, new NotesPanelContent(this.screenActions, this.hideHeaders, this.onAddNoteClick, this.onBackClick, this.notesState, this.selectedDayState, this.visibilityState, this.context, this.focusRequester, this.scrollState, this.loadingState, this.dialogState, this.reorderState), composer), composer, 12582912, 122);
        }
        return Unit.INSTANCE;
    }
}
