package app.ui.home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import Z.O_2;

/**
 * Supplies the initial value of the remembered flag that guards the home launch effect.
 */
public final class FalseStateLambda extends Lambda implements Function0 {
    public static final FalseStateLambda INSTANCE = new FalseStateLambda(0);

    public FalseStateLambda(int i) {
        super(i);
    }

    // Creates the remembered state flag, initially false.
    @Override
    public final Object invoke() {
        return Z.c_2.U(Boolean.FALSE, O_2.f);
    }
}
