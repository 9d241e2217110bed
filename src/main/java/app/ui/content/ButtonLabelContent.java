/*
 * Renders a button row's label in one of six styles, selected by kind. It runs as a three-argument
 * composable lambda that receives a row scope, a composer and changed bits. Each branch resolves
 * the TextSource label through the composer and passes the string to X2_2.b. Kinds 0, 1 and 4 pass
 * it plainly. Kind 2, kind 3 and the default branch add a modifier, a text style, a size, a weight
 * or upper-casing. Any branch skips its body when the changed bits and the composer allow it.
 */
package app.ui.content;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.layout.RowScope;

import Hg.a_2;

import androidx.compose.ui.text.TextStyle;

import kotlin.text.StringsKt;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.material3.X2_2;
import androidx.compose.material3.MaterialTheme;

import compose.ValueClassCalls;

import androidx.compose.ui.unit.TextUnitKt;

import java.util.Locale;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class ButtonLabelContent extends Lambda implements Function3 {
    /**
     * Selects the branch in invoke. Values 0 to 4 each pick their own case; any other value,
     * negatives included, falls to the default upper-case, W900-weight branch.
     */
    public final int kind;
    public final TextSource label;

    public ButtonLabelContent(TextSource textSource, int i) {
        super(3);
        // The second argument is ignored; this constructor always selects the full-width label.
        this.kind = 2;
        this.label = textSource;
    }

    /**
     * The trailing byte only separates this overload from the two-argument one, which forces kind
     * 2. Use this overload to reach any other kind.
     */
    public ButtonLabelContent(TextSource textSource, int i, byte b) {
        super(3);
        this.kind = i;
        this.label = textSource;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                RowScope rowScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                // The body is bypassed only when the changed bits under mask 81 equal 16 and the
                // composer reports skipping. For example, bits 17 give 17 & 81 = 17, so the label
                // is resolved and passed again.
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    X2_2.b(this.label.resolve(composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                } else {
                    // skipToGroupEnd keeps this group's previously composed output instead of
                    // emitting it anew.
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                RowScope rowScope2 = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope2, "$this$TextButton");
                if ((intValue2 & 81) != 16 || !composer2.getSkipping()) {
                    X2_2.b(this.label.resolve(composer2), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            case 2:
                RowScope rowScope3 = (RowScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope3, "$this$TextButton");
                if ((intValue3 & 81) != 16 || !composer3.getSkipping()) {
                    Modifier modifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.r(androidx.compose.foundation.layout.c_2.c(Modifier.Companion, 1.0f)), 32, 8);
                    String text = this.label.resolve(composer3);
                    // Starts from the theme's bodyMedium style and replaces only its colour with
                    // the scheme's onSurface colour, so the label tracks whatever colour scheme
                    // MaterialTheme supplies.
                    TextStyle textStyle = ValueClassCalls.copyWithColor(MaterialTheme.INSTANCE.getTypography(composer3, 0).getBodyMedium(), ValueClassCalls.onSurface(MaterialTheme.INSTANCE.getColorScheme(composer3, 0)));
                    // Unlike kinds 0, 1 and 4, this call also supplies the modifier, the value 5
                    // and the style. That is why its flag and mask (48 and 65020) differ from the
                    // plain 0 and 131070.
                    X2_2.b(text, modifier, 0L, 0L, null, null, null, 0L, null, 5, 0L, 0, false, 0, 0, null, textStyle, composer3, 48, 0, 65020);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
            case 3:
                RowScope rowScope4 = (RowScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope4, "$this$Button");
                if ((intValue4 & 81) != 16 || !composer4.getSkipping()) {
                    Modifier modifier2 = androidx.compose.foundation.layout.a_2.m(Modifier.Companion, 16, 0.0f, 2);
                    String upperCase;
                    // The label is resolved once here to test for blankness and again below for
                    // upper-casing. A blank or whitespace-only label such as "  " is replaced by
                    // the text of android.R.string.ok.
                    if (!StringsKt.isBlank(this.label.resolve(composer4))) {
                        // Each branch sits in its own replace group with a distinct key, so the
                        // composer can swap contents when the label switches between blank and
                        // non-blank.
                        composer4.startReplaceGroup(1117145007);
                        // Locale.ROOT makes the case mapping independent of the device locale, so
                        // "save" becomes "SAVE" everywhere.
                        upperCase = this.label.resolve(composer4).toUpperCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                        composer4.endReplaceGroup();
                    } else {
                        composer4.startReplaceGroup(-656696987);
                        upperCase = a_2.g0(android.R.string.ok, composer4);
                        composer4.endReplaceGroup();
                    }
                    X2_2.b(upperCase, modifier2, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 3120, 0, 131060);
                    break;
                } else {
                    composer4.skipToGroupEnd();
                    break;
                }
            case 4:
                RowScope rowScope5 = (RowScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope5, "$this$TextButton");
                if ((intValue5 & 81) != 16 || !composer5.getSkipping()) {
                    X2_2.b(this.label.resolve(composer5), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 131070);
                    break;
                } else {
                    composer5.skipToGroupEnd();
                    break;
                }
            default:
                RowScope rowScope6 = (RowScope) obj;
                Composer composer6 = (Composer) obj2;
                int intValue6 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope6, "$this$Button");
                if ((intValue6 & 81) != 16 || !composer6.getSkipping()) {
                    // This branch has no blank fallback: a blank label stays blank after
                    // upper-casing. It is passed with weight W900 and the value 3.
                    String upperCase2 = this.label.resolve(composer6).toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase2, "toUpperCase(...)");
                    X2_2.b(upperCase2, null, 0L, 0L, null, FontWeight.Companion.getW900(), null, 0L, null, 3, 0L, 0, false, 0, 0, null, null, composer6, 196608, 0, 130526);
                    break;
                } else {
                    composer6.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
