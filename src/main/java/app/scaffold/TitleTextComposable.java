/*
 * Draws one string as a composable content slot, in a style chosen by the int given at
 * construction. Kind 1 colours the text with the value from AppColors.contentColor. Kinds 0 and 2,
 * and every other value, draw it with Text's defaults and behave the same.
 */
package app.scaffold;

import androidx.compose.material3.TextKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import theme.AppColors;

public final class TitleTextComposable extends Lambda implements Function2 {
    public final int $kind;
    public final String $text;

    public TitleTextComposable(String str, int i10) {
        super(2);
        this.$kind = i10;
        this.$text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // When the change mask passes this test and the composer allows skipping, drawing
                // is skipped and the earlier output is kept; otherwise the text is drawn.
                if ((((Number) obj2).intValue() & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Only the text is supplied; every other argument is zero or null.
                    TextKt.Text(this.$text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    long color = AppColors.contentColor(composer);
                    // The same call as the other branches, except for this colour argument and the
                    // final flag word.
                    TextKt.Text(this.$text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text(this.$text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text(this.$text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
