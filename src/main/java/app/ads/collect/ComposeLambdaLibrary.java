/*
 * Draws the three slots of a list item row as one Compose lambda: an optional leading slot, the
 * main slot and an optional trailing slot. Each slot gets its own content colour, picked from the
 * Q0_2 colour set by whether the row is enabled. The constructor stores the slots and colours in
 * Object fields with caseId fixed to 1, and invoke casts them back each time the composer calls it
 * with its changed mask. The leading and trailing slots are wrapped in ComposableSlot and the main
 * slot in SlotContentLambda, and all three get their colour through the same CompositionLocal.
 */
package app.ads.collect;

import androidx.compose.material3.J_2;
import androidx.compose.material3.O0_2;
import androidx.compose.material3.Q0_2;
import androidx.compose.material3.Y2_2;
import androidx.compose.material3.l0_2;

import app.ads.ComposableSlot;
import app.ads.ShouldShowAds;
import app.holiday.TextBindingAdapter;
import app.interactive.screen.SlotContentLambda;
import app.interactive2.ZodiacContent;
import app.scaffold.ScaffoldSlotLambda;
import app.theme.ColorUtils;
import compose.graphics.ColorPalette;
import androidx.compose.runtime.internal.ComposableLambda;
import compose.lambdas.ComposableLambdas;
import compose.layout.LayoutScope;
import compose.runtime.AppScope;
import androidx.compose.runtime.Composer;
import compose.runtime.CompositionFunctions;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import jvm.LambdaFunction0;

/**
 * The library case of ComposeLambda (this file stays in leftout.txt), moved out of it unchanged:
 * case 1 is material3's list item slots (leading, main and trailing content in the colours of
 * Q0_2), which the shrinker merged into the app's lambda.
 */
public final class ComposeLambdaLibrary extends LambdaFunction0 implements Function2 {
    /**
     * Always 1, because the only constructor sets it; invoke switches on it.
     */
    public final int caseId;
    /**
     * The leading slot. It may be null and is cast back to Function2 in invoke.
     */
    public final Object content;
    public final Object config;
    public final boolean enabled;
    /**
     * Holds the trailing slot, whatever its name says, and may be null.
     */
    public final Object state;
    /**
     * Holds the main slot, which goes to SlotContentLambda with no null check.
     */
    public final Object otherState;

    /**
     * The parameter named state becomes the trailing slot and other becomes the main slot, so
     * callers must pass them in that order.
     */
    public ComposeLambdaLibrary(Function2 content, Q0_2 config, boolean enabled, Function2 state, Function2 other) {
        super(2);
        this.caseId = 1;
        this.content = content;
        this.config = config;
        this.enabled = enabled;
        this.state = state;
        this.otherState = other;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (caseId) {
        case 1:
            // Skips the body only when the changed mask's low two bits equal 2 and the composer
            // allows skipping. For example, changed 6 gives 6 & 3 = 2 and may skip, while changed
            // 5 gives 1 and the row recomposes.
            if ((((Number) changed).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                ((Composer) composer).skipToGroupEnd();
            } else {
                ((Composer) composer).startReplaceableGroup(1426260804);
                boolean enabled = this.enabled;
                Q0_2 colors = (Q0_2) this.config;
                Function2 leadingContent = (Function2) this.content;
                // With a null leading slot, no colour group is opened and nothing is provided
                // before the main slot.
                if (leadingContent != null) {
                    CompositionLocal contentColor = l0_2.a;
                    ((Composer) composer).startReplaceableGroup(-395881771);
                    // Enabled rows take field b and disabled rows field e, read inside a
                    // replaceable group that is closed straight after.
                    long leadingColor = enabled ? colors.b : colors.e;
                    ((Composer) composer).end(false);
                    CompositionFunctions.CompositionLocalProvider(
                            contentColor.provides(new ColorPalette(leadingColor)),
                            ComposableLambdas.rememberComposableLambda(2035552199, new ComposableSlot(leadingContent, 6), (Composer) composer),
                            (Composer) composer,
                            56
                    );
                }
                ((Composer) composer).end(false);
                // Declared again because the leading block's variable only lives inside that if.
                // The main and trailing colours are provided through this same local.
                CompositionLocal contentColor = l0_2.a;
                ((Composer) composer).startReplaceableGroup(-1023108655);
                long mainColor = enabled ? colors.a : colors.d;
                // Only the main colour goes through rememberUpdatedState; the leading and trailing
                // colours are built fresh on each call.
                MutableState mainColorState = CompositionFunctions.rememberUpdatedState(new ColorPalette(mainColor), (Composer) composer);
                ((Composer) composer).end(false);
                ProvidedValue mainColorValue = contentColor.provides(mainColorState.getValue());
                LayoutScope scope = LayoutScope.INSTANCE;
                Function2 mainContent = (Function2) this.otherState;
                Function2 trailingContent = (Function2) this.state;
                // The main slot is composed on every non-skipped call, and SlotContentLambda
                // receives the layout scope together with all three slots.
                CompositionFunctions.CompositionLocalProvider(
                        mainColorValue,
                        ComposableLambdas.rememberComposableLambda(-1728894036, new SlotContentLambda(scope, leadingContent, trailingContent, mainContent, 9), (Composer) composer),
                        (Composer) composer,
                        56
                );
                if (trailingContent != null) {
                    ((Composer) composer).startReplaceableGroup(-892832569);
                    // Follows the leading slot's rule: field c when enabled, field f otherwise.
                    long trailingColor = enabled ? colors.c : colors.f;
                    ((Composer) composer).end(false);
                    CompositionFunctions.CompositionLocalProvider(
                            contentColor.provides(new ColorPalette(trailingColor)),
                            ComposableLambdas.rememberComposableLambda(580312062, new ComposableSlot(trailingContent, 7), (Composer) composer),
                            (Composer) composer,
                            56
                    );
                }
            }
            return Unit.INSTANCE;

        }
        // Returns Unit for any caseId other than 1, drawing nothing.
        return Unit.INSTANCE;
    }
}
