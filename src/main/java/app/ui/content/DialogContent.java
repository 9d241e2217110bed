/*
 * Supplies content for an O0_2.k call whose label is a nested ButtonLabelContent of the same kind
 * (0 or 1). It passes content and a flags value derived from the outer flags. A null label makes
 * kinds 0 and 1 emit nothing. Any other kind forwards label, content and flags to o_2.d instead.
 */
package app.ui.content;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

import androidx.compose.material3.O0_2;

import kotlin.Unit;

import h0.a_2;
import h0.b_2;

public final class DialogContent extends Lambda implements Function2 {
    public final int kind;
    public final Function0 content;
    public final int flags;
    public final TextSource label;

    public DialogContent(TextSource textSource, Function0 function0, int i, int i2) {
        super(2);
        this.kind = i2;
        this.label = textSource;
        this.content = function0;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer.G()) {
                    TextSource textSource = this.label;
                    if (textSource != null) {
                        a_2 buttonLabel = b_2.b(-767647473, new ButtonLabelContent(textSource, 0, (byte) 0), composer);
                        // Moves bits 19 to 21 of flags down to bits 1 to 3 and ORs in the constant
                        // high bits. For example, flags 1 << 20 gives ((1 << 20) >> 18) & 14 = 4,
                        // so i is 805306372.
                        int i = ((this.flags >> 18) & 14) | 805306368;
                        O0_2.k(this.content, null, false, null, null, null, null, null, null, buttonLabel, composer, i, 510);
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
                        a_2 buttonLabel2 = b_2.b(756115149, new ButtonLabelContent(textSource2, 1, (byte) 0), composer2);
                        // Same derivation with a shift of 21, so it reads bits 22 to 24 of flags
                        // instead.
                        int i2 = ((this.flags >> 21) & 14) | 805306368;
                        O0_2.k(this.content, null, false, null, null, null, null, null, null, buttonLabel2, composer2, i2, 510);
                        break;
                    }
                } else {
                    composer2.W();
                    break;
                }
                break;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                // The changed argument is read but ignored here; flags goes through Z.c_2.h0 with
                // bit 0 forced on.
                com.google.common.util.concurrent.o_2.d(this.label, this.content, composer3, Z.c_2.h0(this.flags | 1));
                break;
        }
        return Unit.a;
    }
}
