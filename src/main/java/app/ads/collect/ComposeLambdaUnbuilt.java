/*
 * Builds the zodiac screen's scaffold as one Compose lambda: a top bar, a body and a fabContent
 * slot, each wrapped as a composable lambda and handed to J_2.b. They are passed together with a
 * colour set derived from the app's background colour. The constructor stores a MutableState, two
 * AppScope values, the enabled flag and a Function0 in Object fields with caseId fixed to 2, and
 * invoke casts them back on each call. All three slots are built over the same MutableState and
 * content scope.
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
 * The app's case of ComposeLambda that can't compile (this file stays in leftout.txt), moved out of
 * it unchanged: case 2, the zodiac screen's scaffold, needs the left-out ZodiacContent and material3
 * internals under shortened names (O0_2.y, Y2_2, J_2.b) and androidx.compose.ui.window.k.
 */
public final class ComposeLambdaUnbuilt extends LambdaFunction0 implements Function2 {
    public final int caseId;
    public final Object content;
    public final Object config;
    public final boolean enabled;
    public final Object state;
    public final Object otherState;

    /**
     * enabled and the Function0 config reach only the body's ZodiacContent, and other reaches only
     * the fabContent lambda.
     */
    public ComposeLambdaUnbuilt(MutableState state, AppScope content, boolean enabled, Function0 config, AppScope other) {
        super(2);
        this.caseId = 2;
        this.state = state;
        this.content = content;
        this.enabled = enabled;
        this.config = config;
        this.otherState = other;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (caseId) {
        case 2:
            // Uses the mask 0xB rather than 3. For example, changed 2 or 6 gives 2 and may skip,
            // while changed 10 gives 10 and always rebuilds the scaffold.
            if ((((Number) changed).intValue() & 0xB) == 2 && ((Composer) composer).getSkipping()) {
                ((Composer) composer).skipToGroupEnd();
            } else {
                // The colour set is computed again on every non-skipped call, from ColorUtils'
                // background colour.
                Y2_2 topBarColors = O0_2.y(ColorUtils.getBackgroundColor((Composer) composer), (Composer) composer, 0);
                ComposableLambda topBarContent = ComposableLambdas.composableLambda(2015074693, new androidx.compose.ui.window.k((MutableState) this.state, (AppScope) this.content), (Composer) composer);
                // Besides the shared state and scope, the body also gets the enabled flag and the
                // Function0.
                ComposableLambda bodyContent = ComposableLambdas.composableLambda(-566592317, new ZodiacContent(this.enabled, (Function0) this.config, (MutableState) this.state, (AppScope) this.content), (Composer) composer);
                ComposableLambda fabContent = ComposableLambdas.composableLambda(1249649594, new ScaffoldSlotLambda((AppScope) this.content, (MutableState) this.state, (AppScope) this.otherState), (Composer) composer);
                J_2.b(topBarContent, null, bodyContent, fabContent, null, topBarColors, (Composer) composer, 3462, 82);
            }
            return Unit.INSTANCE;
        }
        // Returns Unit for any caseId other than 2, drawing nothing.
        return Unit.INSTANCE;
    }
}
