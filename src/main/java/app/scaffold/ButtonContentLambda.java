/*
 * Supplies the bodies of two composable button contents: the variant chosen at construction
 * decides which string resource is drawn, and ComposableSingletons wraps the two shared instances
 * for reuse.
 */
package app.scaffold;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.style.TextAlign;

import com.velrobex.yunocalendar.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ButtonContentLambda extends Lambda implements Function3 {
    /**
     * Variant 0, used inside a Button, shows the no_event_here string.
     */
    public static final ButtonContentLambda buttonContent = new ButtonContentLambda(3, 0);
    /**
     * Variant 1, used inside a TextButton, shows the in_this_year string and also passes an
     * explicit text alignment plus overflow and line settings.
     */
    public static final ButtonContentLambda textButtonContent = new ButtonContentLambda(3, 1);
    public final int variant;

    public ButtonContentLambda(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        // Any variant other than 0 takes the text-button branch.
        switch (variant) {
            case 0:
                {
                    RowScope Button = (RowScope) scope;
                    Composer composer = (Composer) composerArg;
                    int i = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(Button, "$this$Button");
                    // When the changed flags report no new input and the composer allows skipping,
                    // the group is skipped and the text emitted earlier stays.
                    if ((i & 0x51) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        TextKt.Text(StringResources_androidKt.stringResource(R.string.no_event_here, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    RowScope TextButton = (RowScope) scope;
                    Composer composer = (Composer) composerArg;
                    int i = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                    // Same skip rule as the button branch.
                    if ((i & 0x51) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        TextKt.Text(StringResources_androidKt.stringResource(R.string.in_this_year, composer, 0), null, 0L, 0L, null, null, null, 0L, null, new TextAlign(3), 0L, 2, false, 2, 0, null, null, composer, 0, 3120, 120318);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
