package calendar.viewmodel.tasks;

import app.calendar.notes.NoteEntry;
import app.calendar.notes.NoteEntryBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * Zero-argument action that dispatches on actionKind. The six Object slots have a different
 * meaning in each case, so the casts in each branch define what the caller has to pass. Case 0
 * saves the sub-note sheet's edit; case 1 (Compose's text input session) is in the left-out
 * NotesActionLambdaLibrary, the default (a search field's back press) in NotesActionLambdaUnbuilt.
 */
public final class NotesActionLambda extends Lambda implements Function0 {
    public final int actionKind;
    public final Object primaryState;
    public final Object secondaryState;
    public final Object callbackState;
    public final Object textState;
    public final Object flagState;
    public final Object valueState;

    public NotesActionLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int n) {
        super(0);
        this.actionKind = n;
        this.primaryState = obj;
        this.secondaryState = obj2;
        this.callbackState = obj3;
        this.textState = obj4;
        this.flagState = obj5;
        this.valueState = obj6;
    }

    @Override
    public final Object invoke() {
        switch (this.actionKind) {
            case 0: {
                // Case 0 first launches a coroutine that runs FlagLaunchBlock on flagState, and
                // then checks whether the edited text differs.
                ei.H_2.x((CoroutineScope) this.primaryState, null, null, new FlagLaunchBlock((androidx.compose.runtime.MutableState) this.flagState, null), 3);
                NoteEntry noteEntry = (NoteEntry) (NoteEntryBase) this.secondaryState;
                // If the text is unchanged, only the callback runs, which avoids a needless edit
                // call. Otherwise the Function3 receives the note, the new text and the note's
                // index.
                if (noteEntry.note.getNotes().equals(((Z0.A_2) ((androidx.compose.runtime.MutableState) this.valueState).getValue()).a.a)) {
                    ((Function0) this.callbackState).invoke();
                } else {
                    String string = ((Z0.A_2) ((androidx.compose.runtime.MutableState) this.valueState).getValue()).a.a;
                    ((Function3) this.textState).invoke(noteEntry.note, (Object) string, (Object) noteEntry.index);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("NotesActionLambda kind " + this.actionKind + " is not built");
        }
    }
}
