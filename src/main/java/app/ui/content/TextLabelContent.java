/*
 * Renders a TextSource label as text in one of four styles, selected by kind, when run as a
 * two-argument composable lambda. Kinds 0 and 1 pass the resolved text to X2_2.b, and kind 1 adds
 * a modifier built with R3.d_2.E. Kind 2 passes it to o_2.f with a font-size range and the theme
 * text colour. Any other kind passes the colour AppColors.highlight.
 */
package app.ui.content;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.material3.X2_2;

import l0.r_2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import app.calendar.cell.FontSizeRange;

import app.theme.AppColors;
import app.theme.ThemeColors;

public final class TextLabelContent extends Lambda implements Function2 {
    public final int kind;
    public final TextSource label;

    public TextLabelContent(TextSource textSource, int i) {
        super(2);
        this.kind = i;
        this.label = textSource;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer.G()) {
                    TextSource textSource = this.label;
                    // Kinds 0 and 1 emit nothing for a null label. Kind 2 and the default branch
                    // resolve the label unconditionally, so they need a non-null one.
                    if (textSource != null) {
                        X2_2.b(textSource.resolve(composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                        break;
                    }
                } else {
                    composer.W();
                    break;
                }
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer2.G()) {
                    TextSource textSource2 = this.label;
                    if (textSource2 != null) {
                        // The modifier is computed with the composer on every run of this branch,
                        // not cached.
                        r_2 modifier = R3.d_2.H(l0.o_2.b, R3.d_2.E(composer2));
                        X2_2.b(textSource2.resolve(composer2), modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131068);
                        break;
                    }
                } else {
                    composer2.W();
                    break;
                }
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer3.G()) {
                    String text = this.label.resolve(composer3);
                    long textColor = ThemeColors.textColor(composer3);
                    // Text colour is read from ThemeColors.textColor during composition.
                    // FontSizeRange is built from 18 and 20 converted by R3.g_2.R and from 0.5
                    // converted by R3.g_2.Q.
                    com.google.common.util.concurrent.o_2.f(null, text, new FontSizeRange(R3.g_2.R(18), R3.g_2.R(20), R3.g_2.Q(0.5)), textColor, null, null, null, 0L, null, null, 0L, 0, false, 1, null, composer3, 0, 3072, 24561);
                    break;
                } else {
                    composer3.W();
                    break;
                }
            default:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer4.G()) {
                    // Flag 384 accompanies the supplied colour argument. Mask 131066 differs from
                    // the plain 131070 by exactly that argument's bit (value 4).
                    X2_2.b(this.label.resolve(composer4), null, AppColors.highlight, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 384, 0, 131066);
                    break;
                } else {
                    composer4.W();
                    break;
                }
        }
        return Unit.a;
    }
}
