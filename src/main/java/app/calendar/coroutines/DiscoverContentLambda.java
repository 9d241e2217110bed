/*
 * A single Function2 class stands in for eight composable callbacks, and kind chooses which body
 * runs. Each constructor fixes kind and stores up to five captured values plus a changed flag
 * word. invoke(p1, p2) casts p1 to the composer and casts the captured values to the types its
 * branch needs. Kind 0 lays out a title, an icon, a name and three action buttons itself. Kinds 1
 * to 7 and the default branch pass the same captured values, with a flag word built from changed,
 * to another composable.
 */
package app.calendar.coroutines;

import androidx.compose.material3.X2_2;

import com.velrobex.calendardatamodel.model.longweekend.LongWeekendMonth;
import com.velrobex.calendardatamodel.model.longweekend.LongWeekendYear;
import com.velrobex.yunocalendar.revamp.data.remote.model.Category;

import java.util.List;

import app.ads.ShouldShowAds;
import app.ads.collect.ConstraintAnchorBlock;
import app.ads.display.AdsDisplayInvalidator;
import app.calendar.data.AppUtilities;
import app.calendar.notes.EditSubNoteUiState;
import app.calendar.notes.ui.SubNoteScreenKt;
import calendar.longweekend.ui.LongWeekendComposablesKt;
import app.ui.sheet.OptionsSheetKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DiscoverContentLambda extends Lambda implements Function2 {
    /**
     * Selects the branch of invoke. Any value outside 0 to 7, including negatives, reaches the
     * default branch, which renders AppUtilities.CategoryList.
     */
    public final int kind;

    // Captured values; their types depend on kind.
    public final Object extra;

    public final Object subject;

    public final Object onFirstAction;

    public final Object onSecondAction;

    public final Object onThirdAction;

    /**
     * Flag word read in three-bit groups. Kind 0 slices it per button and kind 6 shifts it right
     * by 9. The other forwarding kinds pass it through Z.c_2.h0 with its lowest bit set.
     */
    public final int changed;

    /**
     * Kind 1 constructor. ShouldShowAds goes to extra and the invalidator to subject, matching the
     * casts in the kind 1 branch.
     */
    public DiscoverContentLambda(final ShouldShowAds shouldShowAds, final AdsDisplayInvalidator invalidator, final Function0 onFirstAction, final Function0 onSecondAction, final Function0 onThirdAction, final int changed) {
        super(2);
        this.kind = 1;
        this.extra = shouldShowAds;
        this.subject = invalidator;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        switch (this.kind) {
            case 0: {
                final Z.o_2 composer = (Z.o_2) p1;
                // The body is replaced by composer.W() when two things hold: the second argument
                // masked with 0xb equals 2 (for example 2 or 6, but not 3), and composer.G()
                // returns true.
                if ((((Number) p2).intValue() & 0xb) == 2 && composer.G()) {
                    composer.W();
                } else {
                    final m1.p_2 scope = (m1.p_2) this.subject;
                    scope.d();
                    composer.c0(149420750);
                    final m1.p_2 refs = (m1.p_2) scope.c().b;
                    // Two references are taken from the same refs object, one for the title and
                    // one for the content placed by constraints built from titleRef.
                    final m1.g_2 titleRef = refs.b();
                    final m1.g_2 contentRef = refs.b();
                    final l0.o_2 modifier = l0.o_2.b;
                    final l0.r_2 titleModifier = m1.p_2.a(modifier, titleRef, ConstrainLambdas.TITLE);
                    final float padding = 16;
                    final l0.r_2 paddedTitle = androidx.compose.foundation.layout.a_2.k(titleModifier, padding);
                    X2_2.b(Hg.a_2.g0(2131953098, composer), paddedTitle, ue.d_2.q(2131101263, composer), 0L, null, null, null, 0L, null,
                            new e1.i_2(3), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 130552);
                    composer.c0(974672950);
                    final boolean titleChanged = composer.f(titleRef);
                    Object block = composer.R();
                    // The content's constraint block is cached. It is rebuilt and stored with
                    // composer.m0 only when composer.f reports that titleRef changed or composer.R
                    // returns the Z.k.a marker; otherwise the stored block is reused.
                    if (titleChanged || block == Z.k.a) {
                        block = new ConstraintAnchorBlock(titleRef, 2);
                        composer.m0(block);
                    }
                    final Function1 contentConstraints = (Function1) block;
                    composer.s(false);
                    final l0.r_2 contentModifier = m1.p_2.a(modifier, contentRef, contentConstraints);
                    final float horizontalPadding = 32;
                    // The 32 value is passed with a second value of 0 here, and is reused below as
                    // the top spacer height when ads are not shown.
                    final l0.r_2 paddedContent = androidx.compose.foundation.layout.a_2.m(contentModifier, horizontalPadding, 0.0F, 2);
                    final l0.g_2 alignment = l0.b_2.n;
                    final G.w_2 measurePolicy = G.u_2.a(G.i_2.e, alignment, composer, 54);
                    final int keyHash = composer.P;
                    final androidx.compose.runtime.CompositionLocalMap localMap = composer.m();
                    final l0.r_2 materialized = l0.a_2.d(composer, paddedContent);
                    final K0.i_2 factory = K0.j_2.b;
                    if (!(composer.a instanceof Z.d_2)) {
                        Z.c_2.O();
                        throw null;
                    }
                    composer.g0();
                    // When composer.O is set, the node is created from factory through l;
                    // otherwise p0 is called instead.
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.p0();
                    }
                    // Measure policy, local map, key hash and modifier are written in this order.
                    // keyHash is written only when composer.O is set or composer.R returns a
                    // different value.
                    Z.c_2.d0(K0.j_2.g, composer, measurePolicy);
                    Z.c_2.d0(K0.j_2.f, composer, localMap);
                    final K0.h_2 setKeyHash = K0.j_2.j;
                    if (composer.O || !Intrinsics.areEqual(composer.R(), keyHash)) {
                        l9.s_2.y(keyHash, composer, keyHash, setKeyHash);
                    }
                    Z.c_2.d0(K0.j_2.d, composer, materialized);
                    final ShouldShowAds yes = ShouldShowAds.YES;
                    final ShouldShowAds shouldShowAds = (ShouldShowAds) this.extra;
                    // Sizes depend on ShouldShowAds. With YES the top spacer is 8, the icon 64,
                    // the name's bottom padding 8 and the button spacing 2. Any other value,
                    // including null, gives 32, 150, 16 and 8.
                    G.c_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, shouldShowAds == yes ? 8 : horizontalPadding));
                    R3.b_2.d(xb.a_2.I(2131231047, 6, composer), "App Icon",
                            androidx.compose.foundation.layout.c_2.l(modifier, shouldShowAds == yes ? 64 : 150), null, null, 0.0F,
                            null, composer, 56, 120);
                    final float spacing = 8;
                    final l0.r_2 nameModifier = androidx.compose.foundation.layout.a_2.n(modifier, spacing, spacing, spacing, shouldShowAds == yes ? spacing : padding);
                    final String name = Hg.a_2.g0(2131953486, composer);
                    final long fontSize = R3.g_2.R(16);
                    X2_2.b(name, nameModifier, ((androidx.compose.material3.c0_2) composer.k(androidx.compose.material3.e0_2.a)).q, fontSize,
                            null, null, null, 0L, null, new e1.i_2(3), 0L, 0, false, 0, 0, null, null, composer, 3072, 0,
                            130544);
                    final String s = Hg.a_2.g0(2131952003, composer);
                    final float firstSpacing = shouldShowAds == yes ? 2 : spacing;
                    final int changed = this.changed;
                    // Each button gets its own three-bit group of changed, moved to mask 0x380.
                    // The first takes bits 4 to 6 shifted left by 3, the second takes bits 7 to 9
                    // as they stand, and the third takes bits 10 to 12 shifted right by 3. For
                    // example, changed = 0x1C00 gives 0, 0 and 0x380.
                    AppUtilities.ActionButton(s, firstSpacing, (Function0) this.onFirstAction, composer, changed << 3 & 0x380);
                    final String s2 = Hg.a_2.g0(2131951676, composer);
                    final int secondFlags = changed & 0x380;
                    AppUtilities.ActionButton(s2, shouldShowAds == yes ? 2 : spacing, (Function0) this.onSecondAction, composer, secondFlags);
                    final String s3 = Hg.a_2.g0(2131952004, composer);
                    final int thirdFlags = changed >> 3 & 0x380;
                    AppUtilities.ActionButton(s3, shouldShowAds == yes ? 2 : spacing, (Function0) this.onThirdAction, composer, thirdFlags);
                    // A fixed spacer of 4 follows the last button whether or not ads are shown.
                    G.c_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, 4));
                    composer.s(true);
                    composer.s(false);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final Z.o_2 composer = (Z.o_2) p1;
                // Rebuilds the AppUtilities.AppInfoScreen call from the captured values, with
                // changed's lowest bit set before Z.c_2.h0. onSecondAction and onThirdAction
                // become its fourth and fifth arguments.
                final int updatedFlags = Z.c_2.h0(this.changed | 1);
                final Function0 function1 = (Function0) this.onSecondAction;
                final Function0 function2 = (Function0) this.onThirdAction;
                AppUtilities.AppInfoScreen((ShouldShowAds) this.extra, (AdsDisplayInvalidator) this.subject, (Function0) this.onFirstAction, function1, function2, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                final Z.o_2 composer = (Z.o_2) p1;
                final int updatedFlags = Z.c_2.h0(this.changed | 1);
                final Function1 function1 = (Function1) this.onThirdAction;
                final Function0 function0 = (Function0) this.onFirstAction;
                // Kind 2 reads subject as OptionsSheetState and extra as a Function4.
                // onThirdAction and onFirstAction follow onSecondAction in the argument order.
                OptionsSheetKt.OptionsSheet((OptionsSheetState) this.subject, (Function4) this.extra, (Function1) this.onSecondAction, function1, function0, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                final Z.o_2 composer = (Z.o_2) p1;
                final int updatedFlags = Z.c_2.h0(this.changed | 1);
                final Function0 function1 = (Function0) this.onSecondAction;
                final Function0 function2 = (Function0) this.onThirdAction;
                // Kind 3 places extra, a Function3, between onFirstAction and onSecondAction.
                SubNoteScreenKt.SubNoteScreen((EditSubNoteUiState) this.subject, (Function0) this.onFirstAction, (Function3) this.extra, function1, function2, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                final Z.o_2 composer = (Z.o_2) p1;
                final int updatedFlags = Z.c_2.h0(this.changed | 1);
                final Function2 function1 = (Function2) this.onSecondAction;
                final Function2 function2 = (Function2) this.onThirdAction;
                // All five captured values must be Function2 instances for this kind, or the casts
                // throw ClassCastException.
                androidx.compose.material3.J0_2.b((Function2) this.subject, (Function2) this.extra, (Function2) this.onFirstAction, function1, function2, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                final Z.o_2 composer = (Z.o_2) p1;
                // Here the lowest bit is set on the result of Z.c_2.h0 rather than on changed
                // before the call. The four captured values are passed to h0.a_2.i without
                // casting.
                final int updatedFlags = Z.c_2.h0(this.changed) | 1;
                final Object second = this.onSecondAction;
                final Object third = this.onThirdAction;
                ((h0.a_2) this.subject).i(this.extra, this.onFirstAction, second, third, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                final Z.o_2 composer = (Z.o_2) p1;
                if ((((Number) p2).intValue() & 0xb) == 2 && composer.G()) {
                    composer.W();
                } else {
                    // LongWeekendMonthSection is called once per month, in list order, so an empty
                    // month list renders nothing. Each call passes null first, then the month and
                    // extra cast to String.
                    for (final LongWeekendMonth month : ((LongWeekendYear) this.subject).getLongWeekendMonths()) {
                        final int changed = this.changed;
                        final int shifted = changed >> 9;
                        final Function2 function2 = (Function2) this.onSecondAction;
                        final Function3 function3 = (Function3) this.onThirdAction;
                        // The flag word keeps changed's bits 7 to 9, always sets 0x40, and moves
                        // changed's bits 19 to 27 down to bits 10 to 18. For example, changed =
                        // 0x200000 gives shifted 0x1000 and a flag word of 0x1040 when bits 7 to 9
                        // are clear.
                        LongWeekendComposablesKt.LongWeekendMonthSection(null, month, (String) this.extra, (Function1) this.onFirstAction, function2, function3, composer,
                                changed & 0x380 | 0x40 | shifted & 0x1c00 | 0xe000 & shifted | shifted & 0x70000, 1);
                    }
                }
                return Unit.INSTANCE;
            }
            case 7: {
                final Z.o_2 composer = (Z.o_2) p1;
                final int updatedFlags = Z.c_2.h0(this.changed | 1);
                final Function0 function0 = (Function0) this.onFirstAction;
                final Function1 function1 = (Function1) this.onThirdAction;
                // Kind 7 reads a Category from subject, a modifier from extra and a String from
                // onSecondAction.
                AppUtilities.CategoryItem((Category) this.subject, (l0.r_2) this.extra, (String) this.onSecondAction, function0, function1, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                final Z.o_2 composer = (Z.o_2) p1;
                final int updatedFlags = Z.c_2.h0(this.changed | 1);
                final Function1 function1 = (Function1) this.onThirdAction;
                final Function0 function0 = (Function0) this.onFirstAction;
                // In the default branch, subject and extra are lists and onSecondAction is a
                // String.
                AppUtilities.CategoryList((List) this.subject, (List) this.extra, (String) this.onSecondAction, function1, function0, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 7 constructor. It stores the String in onSecondAction, which the kind 7 branch casts
     * back to String.
     */
    public DiscoverContentLambda(final Category category, final l0.r_2 modifier, final String text, final Function0 onClick, final Function1 onEvent, final int changed) {
        super(2);
        this.kind = 7;
        this.subject = category;
        this.extra = modifier;
        this.onSecondAction = text;
        this.onFirstAction = onClick;
        this.onThirdAction = onEvent;
        this.changed = changed;
    }

    /**
     * The caller gives the kind. Its parameter order, with Function1 fourth and Function0 fifth,
     * matches the casts of kind 2 and the default branch.
     */
    public DiscoverContentLambda(final Object subject, final Object extra, final Object onSecondAction, final Function1 onThirdAction, final Function0 onFirstAction, final int changed, final int kind) {
        super(2);
        this.kind = kind;
        this.subject = subject;
        this.extra = extra;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
        this.onFirstAction = onFirstAction;
        this.changed = changed;
    }

    /**
     * General form for any kind. The values must match the casts in that kind's branch, or invoke
     * throws ClassCastException.
     */
    public DiscoverContentLambda(final Object subject, final Object extra, final Object onFirstAction, final Object onSecondAction, final Object onThirdAction, final int changed, final int kind) {
        super(2);
        this.kind = kind;
        this.subject = subject;
        this.extra = extra;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
        this.changed = changed;
    }

    /**
     * Kind 3 constructor. The Function3 is stored in extra.
     */
    public DiscoverContentLambda(final EditSubNoteUiState state, final Function0 onFirstAction, final Function3 content, final Function0 onSecondAction, final Function0 onThirdAction, final int changed) {
        super(2);
        this.kind = 3;
        this.subject = state;
        this.onFirstAction = onFirstAction;
        this.extra = content;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
        this.changed = changed;
    }

    /**
     * Kind 0 constructor. The scope goes to subject and ShouldShowAds to extra, which the kind 0
     * branch reads back.
     */
    public DiscoverContentLambda(final m1.p_2 scope, final Function0 onClose, final ShouldShowAds shouldShowAds, final Function0 onFirstAction, final int changed, final Function0 onSecondAction, final Function0 onThirdAction) {
        super(2);
        this.kind = 0;
        this.subject = scope;
        this.extra = shouldShowAds;
        this.onFirstAction = onFirstAction;
        this.changed = changed;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
    }
}
