// Stand-in for Kotlin's kotlin.jvm.internal.FunctionReferenceImpl under the shortened name the code
// extends it by: a bound function reference, its arguments in the order the code passes them and the
// bound receiver kept as b.
package Fg;

import kotlin.jvm.internal.FunctionReference;

public abstract class k extends FunctionReference {
    /** The bound receiver. */
    protected final Object b;

    public k(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
        this.b = receiver;
    }
}
