/*
 * Composes an option list from OptionItemsLambda beneath an optional header. Kind 0 builds it
 * directly. Any other kind wraps a kind-0 copy of itself, built from the same fields, as content
 * for g2_2.a. The kind-0 branch lays out its node by hand. It opens groups, creates or reuses the
 * node, and writes the measure policy, the locals and the composite key. It then emits the header,
 * the list and a trailing element before closing each group it opened.
 */
package app.ui.content;

import app.ui.lists.OptionItemsLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import G.i_2;
import G.u_2;
import G.w_2;

import I0.e0_2;

import K0.j_2;

import R0.t_2;

import T0.K_2;

import androidx.compose.runtime.CompositionLocalMap;
import Z.r0_2;

import androidx.compose.material3.X2_2;
import androidx.compose.material3.Z2_2;
import androidx.compose.material3.a3_2;
import androidx.compose.material3.g2_2;

import java.util.List;

import l0.r_2;

import l9.s_2;

import kotlin.Unit;

import h0.a_2;
import h0.b_2;

import androidx.compose.runtime.Composer;

public final class ColumnContent extends Lambda implements Function2 {
    public final int kind;
    public final TextSource label;
    /**
     * Passed unchanged to OptionItemsLambda together with options and onSelect.
     */
    public final int index;
    public final List options;
    public final Function1 onSelect;

    public ColumnContent(TextSource textSource, List list, Function1 function1, int i, int i2) {
        super(2);
        this.kind = i2;
        this.label = textSource;
        this.options = list;
        this.onSelect = function1;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TextSource textSource = this.label;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Only a masked value of 2 together with a true composer.G() takes the
                // composer.W() path instead of rebuilding.
                if ((((Number) obj2).intValue() & 11) != 2 || !composer.G()) {
                    r_2 fillWidth = androidx.compose.foundation.layout.c_2.c(l0.o_2.b, 1.0f);
                    r_2 modifierR = androidx.compose.foundation.layout.c_2.r(fillWidth);
                    composer.d0(-483455358);
                    w_2 measurePolicy = u_2.a(i_2.c, l0.b_2.m, composer, 0);
                    composer.d0(-1323940314);
                    int compositeKey = composer.P;
                    CompositionLocalMap localMap = composer.m();
                    K0.k.c0.getClass();
                    K0.i_2 nodeFactory = j_2.b;
                    a_2 skippableContent = e0_2.k(modifierR);
                    // The node is built only under an applier of type Z.d_2. Any other applier
                    // ends here through Z.c_2.O() followed by a thrown null.
                    if (!(composer.a instanceof Z.d_2)) {
                        Z.c_2.O();
                        throw null;
                    }
                    composer.g0();
                    // When composer.O is set, nodeFactory goes to composer.l; otherwise
                    // composer.p0 runs instead.
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    Z.c_2.d0(j_2.g, composer, measurePolicy);
                    Z.c_2.d0(j_2.f, composer, localMap);
                    K0.h_2 setCompositeKey = j_2.j;
                    // The composite key is rewritten only when composer.O is set or the stored
                    // value differs from compositeKey, so an unchanged key costs no write.
                    if (composer.O || !Intrinsics.a(composer.R(), Integer.valueOf(compositeKey))) {
                        s_2.y(compositeKey, composer, compositeKey, setCompositeKey);
                    }
                    t_2.r(0, skippableContent, new r0_2(composer), composer, 2058660585);
                    composer.d0(927382783);
                    // A null label skips only the header; the option list and the trailing element
                    // below are still composed.
                    if (textSource != null) {
                        float f = 16;
                        X2_2.b(textSource.resolve(composer), androidx.compose.foundation.layout.a_2.l(l0.o_2.b, f, f), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, K_2.a(((Z2_2) composer.k(a3_2.a)).h, ((androidx.compose.material3.c0_2) composer.k(androidx.compose.material3.e0_2.a)).q, 0L, null, null, 0L, 0, 0L, null, null, 16777214), composer, 48, 0, 65532);
                    }
                    composer.s(false);
                    Li.b_2.z(null, null, null, false, null, null, null, false, new OptionItemsLambda(this.options, this.onSelect, this.index), composer, 0, 255);
                    G.c_2.a(composer, androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.c(l0.o_2.b, 1.0f), 8));
                    // These four closing calls, plus the one above, must match in number and order
                    // the group and node starts earlier in this branch. A mismatch corrupts the
                    // composer's group structure.
                    composer.s(false);
                    composer.s(true);
                    composer.s(false);
                    composer.s(false);
                } else {
                    composer.W();
                }
                return Unit.a;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer2.G()) {
                    // Kind 1 and above render the same column as kind 0, wrapped by g2_2.a with
                    // M.e_2.a(4) as its second argument.
                    g2_2.a(androidx.compose.foundation.layout.c_2.r(androidx.compose.foundation.layout.c_2.c(l0.o_2.b, 1.0f)), M.e_2.a(4), 0L, 0L, 0.0f, 0.0f, null, b_2.b(820042860, new ColumnContent(this.label, this.options, this.onSelect, this.index, 0), composer2), composer2, 12582918, 124);
                } else {
                    composer2.W();
                }
                return Unit.a;
        }
    }
}
