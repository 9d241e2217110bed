/*
 * Zero-argument factory that builds a new mutable Compose state holding false, compared
 * structurally; HomeComposable passes INSTANCE to rememberSaveable to create its saved launched
 * flag.
 */
package app.ui.home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.SnapshotStateKt;

public final class FalseStateLambda extends Lambda implements Function0 {
    public static final FalseStateLambda INSTANCE = new FalseStateLambda(0);

    public FalseStateLambda(int i) {
        super(i);
    }

    // Creates the remembered state flag, initially false.
    @Override
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }
}
