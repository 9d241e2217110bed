/*
 * Composable content, shared through the single instance field, that draws a string resource as
 * the confirm button's text with a modifier built from Modifier.Companion.
 */
package app.settings;

import androidx.compose.material3.X2_2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import resources.StringResources;
import androidx.compose.ui.Modifier;

public final class ConfirmButtonContent extends Lambda implements Function3 {
    public static final ConfirmButtonContent instance = new ConfirmButtonContent(3);

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Composer composer = (Composer) p2;
        int $changed = ((Number) p3).intValue();
        // Same skip check as the cancel content: unchanged inputs plus a skipping composer keep
        // the earlier output.
        if (($changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The modifier is built again on every composition that is not skipped.
            Modifier modifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.s(Modifier.Companion,
                    null, 3), 64, 0.0F, 2);
            X2_2.b(StringResources.stringResource(2131951849, composer), modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 48, 0, 131068);
        }
        return Unit.INSTANCE;
    }

    public ConfirmButtonContent(int arity) {
        super(arity);
    }
}
