/*
 * Provides one shared one-argument function that requires a non-null Context and always returns an
 * empty list, the shape DataStoreDelegate expects from its migrations producer.
 */
package app.datastore;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ContextCallback extends Lambda implements Function1 {
    /**
     * Arity 1 tells the Kotlin Lambda base that invoke takes one argument.
     */
    public static final ContextCallback INSTANCE = new ContextCallback(1);

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj2) {
        Intrinsics.checkNotNullParameter((Context) obj2, "it");
        return EmptyList.INSTANCE;
    }

    public ContextCallback(int arity) {
        super(arity);
    }
}
