/*
 * A two-argument function that replays a DiscoverButton call from captured text, a float, an
 * action and int flags, using the composer it is given.
 */
package app.calendar.coroutines;

import app.calendar.data.AppUtilities;

public final class TextLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final String $callback;
    public final Eg.a_2 $default;
    /**
     * A float passed through unchanged as DiscoverButton's second argument.
     */
    public final float $header;
    /**
     * The caller's int flags, which are used in place of invoke's second argument.
     */
    public final int $changed;

    public TextLambda(String callback, float header, Eg.a_2 defaultAction, int changed) {
        super(2);
        this.$callback = callback;
        this.$header = header;
        this.$default = defaultAction;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Z.o_2 composer = (Z.o_2) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is set before h0: flags 8 become 9. invoke's own second argument is only unboxed
        // through the cast.
        int updatedChanged = Z.c_2.h0(this.$changed | 1);
        float header = this.$header;
        Eg.a_2 defaultAction = this.$default;
        AppUtilities.DiscoverButton(this.$callback, header, defaultAction, composer, updatedChanged);
        return kotlin.Unit.INSTANCE;
    }
}
