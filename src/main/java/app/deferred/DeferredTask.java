package app.deferred;

import com.velrobex.yunocalendar.MyApplication;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

// Shared Function0 body: kind selects which deferred computation runs on target.
public final class DeferredTask extends Lambda implements Function0 {
    /**
     * kind picks the case in invoke(): 6 runs MyApplication's deferred start-up work. The library
     * kinds (0 to 5, 7 to 13 and the default, which casts target to BuiltSerialDescriptor) are in
     * the left-out DeferredTaskLibrary.
     */
    public final int kind;
    public final Object target;

    /**
     * The arity passed to Lambda is 0, matching Function0's no-argument invoke().
     */
    public DeferredTask(Object target, int kind) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    /**
     * target must be of the type the current kind casts it to. A mismatch raises
     * ClassCastException, which the outer catch rethrows unchanged.
     */
    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 6:
                    MyApplication.initializeDeferred((MyApplication) this.target);
                    return Unit.INSTANCE;
                default:
                    throw new IllegalArgumentException("DeferredTask kind " + this.kind + " is not built");
            }
        } catch (Throwable thrown) {
            // Every throwable, including checked reflection exceptions from Field.get and
            // Field.set, leaves unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from reflection) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown as is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
