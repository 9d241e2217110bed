/*
 * Pairs two integers into a kotlin Pair through a three-argument suspend function whose arguments
 * are two Number values and a Continuation. caseIndex tells apart the call sites that share this
 * class. invoke builds a fresh instance that carries the same case and stores the two ints in I$0
 * and I$1, then runs invokeSuspend on it at once. Every case of invokeSuspend returns the same
 * Pair of boxed ints, and none of them suspends.
 */
package app.calendar;

import kotlin.Pair;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class IndexPairContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * I$0 and I$1 hold the first and second integer arguments, which become the Pair's first and
     * second components in that order.
     */
    public int I$0;
    public int I$1;

    /**
     * SuspendLambda stores the arity passed here; instances made by invoke always pass 3, for the
     * two numbers plus the continuation.
     */
    public IndexPairContinuation(int arity, int caseIndex, Continuation continuation) {
        super(arity, continuation);
        this.caseIndex = caseIndex;
    }
    // Selects which of the shared lambda bodies this instance runs.
    public final int caseIndex;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int index = caseIndex;
        // Both arguments are read through Number.intValue, so any Number type is accepted and
        // narrowed to int: a Long 5000000000 becomes 705032704 and a Double 2.9 becomes 2. An
        // argument that is not a Number throws ClassCastException.
        int intValue = ((Number) obj).intValue();
        int intValue2 = ((Number) obj2).intValue();
        Continuation continuation = (Continuation) obj3;

        switch (index) {
            case 0: {
                IndexPairContinuation indexPairContinuation = new IndexPairContinuation(3, 0, continuation);
                indexPairContinuation.I$0 = intValue;
                indexPairContinuation.I$1 = intValue2;
                return indexPairContinuation.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                IndexPairContinuation indexPairContinuation = new IndexPairContinuation(3, 1, continuation);
                indexPairContinuation.I$0 = intValue;
                indexPairContinuation.I$1 = intValue2;
                return indexPairContinuation.invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                IndexPairContinuation indexPairContinuation = new IndexPairContinuation(3, 2, continuation);
                indexPairContinuation.I$0 = intValue;
                indexPairContinuation.I$1 = intValue2;
                return indexPairContinuation.invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                IndexPairContinuation indexPairContinuation = new IndexPairContinuation(3, 3, continuation);
                indexPairContinuation.I$0 = intValue;
                indexPairContinuation.I$1 = intValue2;
                return indexPairContinuation.invokeSuspend(Unit.INSTANCE);
            }
            case 4: {
                IndexPairContinuation indexPairContinuation = new IndexPairContinuation(3, 4, continuation);
                indexPairContinuation.I$0 = intValue;
                indexPairContinuation.I$1 = intValue2;
                return indexPairContinuation.invokeSuspend(Unit.INSTANCE);
            }
            // Any caseIndex outside 0 to 4 lands here, and the new instance gets caseIndex 5. For
            // example, an object built with caseIndex 9 hands off to an instance with caseIndex 5,
            // which invokeSuspend also sends to its default branch.
            default: {
                IndexPairContinuation indexPairContinuation = new IndexPairContinuation(3, 5, continuation);
                indexPairContinuation.I$0 = intValue;
                indexPairContinuation.I$1 = intValue2;
                return indexPairContinuation.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (caseIndex) {
            case 0: {
                CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
                Lg.d_2.I0(obj);
                // With I$0 = 3 and I$1 = 7 the result is Pair(3, 7); each new Integer call creates
                // a distinct box rather than reusing a cached one.
                return new Pair(new Integer(this.I$0), new Integer(this.I$1));
            }
            case 1: {
                CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
                Lg.d_2.I0(obj);
                return new Pair(new Integer(this.I$0), new Integer(this.I$1));
            }
            case 2: {
                CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
                Lg.d_2.I0(obj);
                return new Pair(new Integer(this.I$0), new Integer(this.I$1));
            }
            case 3: {
                CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
                Lg.d_2.I0(obj);
                return new Pair(new Integer(this.I$0), new Integer(this.I$1));
            }
            case 4: {
                CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
                Lg.d_2.I0(obj);
                return new Pair(new Integer(this.I$0), new Integer(this.I$1));
            }
            default: {
                CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
                Lg.d_2.I0(obj);
                return new Pair(new Integer(this.I$0), new Integer(this.I$1));
            }
        }
    }
}
