/*
 * Composable content that draws the platform's cancel string as text in the color captured at
 * construction.
 */
package app.settings;

import androidx.compose.material3.X2_2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import resources.StringResources;

public final class CancelButtonContent extends Lambda implements Function3 {
    public final long $color;

    public CancelButtonContent(long $color) {
        super(3);
        this.$color = $color;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Composer composer = (Composer) p2;
        int $changed = ((Number) p3).intValue();
        // Change flags masked with 0x51 equal to 16 mean no input changed. If the composer also
        // allows skipping, the earlier output is kept and nothing is drawn again.
        if (($changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            X2_2.b(StringResources.stringResource(android.R.string.cancel, composer), null, this.$color, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
        }
        return Unit.INSTANCE;
    }
}
