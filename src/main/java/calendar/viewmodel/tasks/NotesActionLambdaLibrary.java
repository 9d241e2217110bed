/*
 * Keeps a text input session in step with fresh values when invoked with kind 1. It copies the
 * config and the text, counting a change only when either one differs. It then overwrites state,
 * flag and args every time. If anything changed while a handle was pending, it cancels that
 * handle, clears it and resets the session. Any other kind throws IllegalArgumentException.
 */
package calendar.viewmodel.tasks;

import calendar.ui.input.CancelableHandle;
import calendar.ui.input.InputConfig;
import calendar.ui.input.InputHandle;
import calendar.ui.input.InputState;
import calendar.ui.input.TextInputSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The library part that the shrinker merged into the app's NotesActionLambda (this file stays in
 * leftout.txt): case 1 updates Compose's text input session (config, text, state) and cancels its
 * pending handle. Moved out of NotesActionLambda.java unchanged.
 */
final class NotesActionLambdaLibrary extends Lambda implements Function0 {
    /**
     * Selects the branch of invoke, and only 1 has a branch. The remaining fields are cast to the
     * types case 1 expects, so wrong types surface as ClassCastException.
     */
    public final int actionKind;
    public final Object primaryState;
    public final Object secondaryState;
    public final Object callbackState;
    public final Object textState;
    public final Object flagState;
    public final Object valueState;

    /**
     * The arguments map in order onto primaryState through valueState, with n last as actionKind.
     * super(0) gives the lambda an arity of zero, as Function0 requires.
     */
    public NotesActionLambdaLibrary(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int n) {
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
            case 1: {
                TextInputSession textInputSession = (TextInputSession) this.primaryState;
                InputConfig inputConfig = (InputConfig) this.callbackState;
                boolean bl = false;
                // Config is compared by reference, so a distinct but equal config still counts as
                // a change.
                if (textInputSession.config != inputConfig) {
                    textInputSession.config = inputConfig;
                    bl = true;
                }
                // The text compares by value through areEqual, which also counts two nulls as
                // equal.
                if (!Intrinsics.areEqual((Object) textInputSession.text, (Object) ((String) this.textState))) {
                    textInputSession.text = (String) this.textState;
                    bl = true;
                }
                // These three are written on every call but never set bl, so changing only them
                // never cancels the handle.
                textInputSession.state = (InputState) this.secondaryState;
                textInputSession.flag = this.flagState;
                textInputSession.args = (Object[]) this.valueState;
                InputHandle inputHandle = textInputSession.handle;
                // For example, if the text goes from "a" to "ab" with a handle pending, bl is true
                // and the handle is cancelled and nulled before reset runs. With no handle,
                // nothing is cancelled or reset.
                if (inputHandle != null && bl) {
                    ((CancelableHandle) inputHandle).cancel();
                    textInputSession.handle = null;
                    textInputSession.reset();
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException();
        }
    }
}
