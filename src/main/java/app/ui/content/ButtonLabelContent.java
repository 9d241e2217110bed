package app.ui.content;

import Eg.Function3;

import Fg.Intrinsics;
import Fg.Lambda;

import G.q0_2;

import Hg.a_2;

import T0.K_2;

import Xh.StringsKt;

import Y0.x_2;

import androidx.compose.material3.X2_2;
import androidx.compose.material3.Z2_2;
import androidx.compose.material3.a3_2;
import androidx.compose.material3.c0_2;
import androidx.compose.material3.e0_2;

import e1.i_2;

import java.util.Locale;

import l0.r_2;

import rg.Unit;

import Z.Composer;

/**
 * One class serves several composable label lambdas; kind picks which body invoke runs, and each
 * body assumes the receiver type and argument order of that shape.
 */
public final class ButtonLabelContent extends Lambda implements Function3 {
    public final int kind;
    public final TextSource label;

    /**
     * Constructor used as a TextButton label; every instance built here renders the full-width,
     * padded body of case 2.
     */
    public ButtonLabelContent(TextSource textSource, int i) {
        super(3);
        // The second argument is ignored; this constructor always selects the full-width label.
        this.kind = 2;
        this.label = textSource;
    }

    /**
     * The byte parameter only distinguishes this overload; i becomes kind directly, so callers
     * must pass a value matching one of the switch cases.
     */
    public ButtonLabelContent(TextSource textSource, int i, byte b) {
        super(3);
        this.kind = i;
        this.label = textSource;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Values outside 0 to 4 fall to default, which renders the upper-cased Button label, so an
        // unexpected kind still draws text instead of failing.
        switch (this.kind) {
            case 0:
                q0_2 rowScope = (q0_2) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.f(rowScope, "$this$TextButton");
                // The changed bits equal 16 only when no input differs from the last composition;
                // if the composer can also skip, the body is skipped and W() records that instead
                // of re-emitting the text.
                if ((intValue & 81) != 16 || !composer.G()) {
                    X2_2.b(this.label.resolve(composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.W();
                    break;
                }
            case 1:
                q0_2 rowScope2 = (q0_2) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.f(rowScope2, "$this$TextButton");
                if ((intValue2 & 81) != 16 || !composer2.G()) {
                    X2_2.b(this.label.resolve(composer2), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                    break;
                } else {
                    composer2.W();
                    break;
                }
            case 2:
                q0_2 rowScope3 = (q0_2) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                Intrinsics.f(rowScope3, "$this$TextButton");
                if ((intValue3 & 81) != 16 || !composer3.G()) {
                    // Full width first, then 32 horizontal and 8 vertical padding; swapping the
                    // order would pad outside the width constraint instead of inside it.
                    r_2 modifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.r(androidx.compose.foundation.layout.c_2.c(l0.o_2.b, 1.0f)), 32, 8);
                    String text = this.label.resolve(composer3);
                    // The copy keeps the theme text style but overrides its color from the color
                    // scheme, so the label follows theme changes without a new style.
                    K_2 textStyle = K_2.a(((Z2_2) composer3.k(a3_2.a)).k_2, ((c0_2) composer3.k(e0_2.a)).q, 0L, null, null, 0L, 0, 0L, null, null, 16777214);
                    // The 48 in the changed mask reports the modifier argument as static, which is
                    // consistent with it being rebuilt from constants each time.
                    X2_2.b(text, modifier, 0L, 0L, null, null, null, 0L, null, new i_2(5), 0L, 0, false, 0, 0, null, textStyle, composer3, 48, 0, 65020);
                    break;
                } else {
                    composer3.W();
                    break;
                }
            case 3:
                q0_2 rowScope4 = (q0_2) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Number) obj3).intValue();
                Intrinsics.f(rowScope4, "$this$Button");
                if ((intValue4 & 81) != 16 || !composer4.G()) {
                    l0.r_2 modifier2 = androidx.compose.foundation.layout.a_2.m(l0.o_2.b, 16, 0.0f, 2);
                    String upperCase;
                    // An empty or blank label would produce an empty button, so the platform's OK
                    // string is used instead; only the non-blank branch is upper-cased.
                    if (!StringsKt.j1(this.label.resolve(composer4))) {
                        // Each branch opens its own group with a distinct key so the composer can
                        // tell the two branches apart when the label switches between blank and
                        // non-blank.
                        composer4.c0(1117145007);
                        // Locale.ROOT keeps casing independent of the device locale, so letters
                        // such as i do not take locale-specific forms.
                        upperCase = this.label.resolve(composer4).toUpperCase(Locale.ROOT);
                        Intrinsics.e(upperCase, "toUpperCase(...)");
                        composer4.s(false);
                    } else {
                        composer4.c0(-656696987);
                        upperCase = a_2.g0(android.R.string.ok, composer4);
                        composer4.s(false);
                    }
                    X2_2.b(upperCase, modifier2, 0L, R3.g_2.R(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 3120, 0, 131060);
                    break;
                } else {
                    composer4.W();
                    break;
                }
            case 4:
                q0_2 rowScope5 = (q0_2) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = ((Number) obj3).intValue();
                Intrinsics.f(rowScope5, "$this$TextButton");
                if ((intValue5 & 81) != 16 || !composer5.G()) {
                    X2_2.b(this.label.resolve(composer5), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 131070);
                    break;
                } else {
                    composer5.W();
                    break;
                }
            default:
                q0_2 rowScope6 = (q0_2) obj;
                Composer composer6 = (Composer) obj2;
                int intValue6 = ((Number) obj3).intValue();
                Intrinsics.f(rowScope6, "$this$Button");
                if ((intValue6 & 81) != 16 || !composer6.G()) {
                    // Upper-cased with Locale.ROOT for the same locale-independence as case 3; no
                    // blank check here, so an empty label renders as empty text.
                    String upperCase2 = this.label.resolve(composer6).toUpperCase(Locale.ROOT);
                    Intrinsics.e(upperCase2, "toUpperCase(...)");
                    X2_2.b(upperCase2, null, 0L, 0L, null, x_2.j, null, 0L, null, new i_2(3), 0L, 0, false, 0, 0, null, null, composer6, 196608, 0, 130526);
                    break;
                } else {
                    composer6.W();
                    break;
                }
        }
        return rg.Unit.a;
    }
}
