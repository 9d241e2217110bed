package app.datastore;

import Fg.m_2;

import android.content.Context;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Migrations producer that ignores the context and always yields an empty list, so no migrations
 * run.
 */
public final class ContextCallback extends Lambda implements Function1 {
    public static final ContextCallback INSTANCE = new ContextCallback(1);

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj2) {
        m_2.f((Context) obj2, "it");
        return EmptyList.INSTANCE;
    }

    public ContextCallback(int arity) {
        super(arity);
    }
}
