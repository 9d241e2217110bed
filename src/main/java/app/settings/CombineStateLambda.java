/*
 * Suspend lambda for flow combine that builds one of two state objects from three values, chosen
 * by variant. Variant 0 gives a ConfirmButtonState from a text and two flags; any other value
 * gives a CellSelectionState from a flag, a cell item and a flag. invoke makes a fresh instance
 * per call, stores the arguments in its fields and runs invokeSuspend, which returns the state
 * without suspending.
 */
package app.settings;

import cells.CellSelectionState;

import com.velrobex.calendar2u.data.model.CalendarCellItem;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function4;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;

public final class CombineStateLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public boolean firstFlag;
    public boolean secondFlag;
    /**
     * Holds the String for variant 0 and the CalendarCellItem otherwise, so the cast in
     * invokeSuspend must match the variant.
     */
    public Object value;
    public final int variant;

    public CombineStateLambda(int arity, int variant, Continuation continuation) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (variant) {
            case 0:
                {
                    String confirmText = (String) p1;
                    // Arguments arrive in the order the flows were combined. AdsStateCollector
                    // passes input text, loading and confirm-enabled, so p2 is the loading flag
                    // and p3 the enabled flag; a null Boolean would throw on unboxing.
                    boolean isLoading = (Boolean) p2;
                    boolean isEnabled = (Boolean) p3;
                    Continuation continuation = (Continuation) p4;
                    CombineStateLambda lambda = new CombineStateLambda(4, 0, continuation);
                    lambda.value = confirmText;
                    lambda.firstFlag = isLoading;
                    lambda.secondFlag = isEnabled;
                    return lambda.invokeSuspend(Unit.INSTANCE);
                }
            default:
                {
                    // In this variant the cell item is the middle argument, between the two flags.
                    boolean first = (Boolean) p1;
                    CalendarCellItem item = (CalendarCellItem) p2;
                    boolean second = (Boolean) p3;
                    Continuation continuation = (Continuation) p4;
                    CombineStateLambda lambda = new CombineStateLambda(4, 1, continuation);
                    lambda.firstFlag = first;
                    lambda.value = item;
                    lambda.secondFlag = second;
                    return lambda.invokeSuspend(Unit.INSTANCE);
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (variant) {
            case 0:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure($result);
                    String confirmText = (String) this.value;
                    boolean isLoading = this.firstFlag;
                    boolean isEnabled = this.secondFlag;
                    return new ConfirmButtonState(confirmText, isLoading, isEnabled);
                }
            default:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure($result);
                    boolean first = this.firstFlag;
                    CalendarCellItem item = (CalendarCellItem) this.value;
                    boolean second = this.secondFlag;
                    Boolean boxedFirst = first;
                    Boolean boxedSecond = second;
                    return new CellSelectionState(boxedFirst, item, boxedSecond);
                }
        }
    }
}
