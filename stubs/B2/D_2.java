// Stand-in for the merged lambda under the shortened name that the month picker's icon
// (ui/compose/SwitchLambda#11) hands the picker as its callback: kind 7 passes the picked page on to
// the function that the screen keeps in the reference.
package B2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class D_2 extends Lambda implements Function1 {
    private final Ref.ObjectRef ref;

    public D_2(Ref.ObjectRef ref, int kind) {
        super(1);
        this.ref = ref;
    }

    @Override
    public Object invoke(Object page) {
        ((Function1) this.ref.element).invoke(page);
        return Unit.INSTANCE;
    }
}
