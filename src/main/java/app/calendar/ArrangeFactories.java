/*
 * Two shared no-argument factories, both built with arity 0 and told apart by kind. NEW_MAP (kind
 * 0) returns a new HashMap on every invoke, while NEW_INSTANCE and any other kind return the
 * result of oi.e_2.a().
 */
package app.calendar;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArrangeFactories extends Lambda implements Function0 {
    public static final ArrangeFactories NEW_MAP = new ArrangeFactories(0, 0);
    public static final ArrangeFactories NEW_INSTANCE = new ArrangeFactories(0, 1);
    public final int kind;

    public ArrangeFactories(final int arity, final int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return new HashMap<>();
            }

            default: {
                return oi.e_2.a();
            }

        }
    }
}
