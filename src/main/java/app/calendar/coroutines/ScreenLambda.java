/*
 * A two-argument function that, per its fixed label, rebuilds one of three UI calls from captured
 * values: the ads section for label 0, a labeled button for label 1, or the text source dialog for
 * label 2, reached through the default branch. Each constructor sets a different label and spreads
 * its arguments over the same seven fields, so invoke casts the fields back according to the
 * label. The int flags sit in $callback, and every case passes them with bit 0 set through
 * Z.c_2.h0.
 */
package app.calendar.coroutines;

import app.ads.ShouldShowAds;
import app.ads.display.AdsDisplayInvalidator;
import app.calendar.data.AppUtilities;
import app.ui.buttons.ButtonsKt;
import app.ui.content.TextSource;
import app.ui.dialogs.TextSourceDialogKt;

public final class ScreenLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * The caller's int flags. For example, 4 reaches each callee as h0(5).
     */
    public final int $callback;
    public final Eg.a_2 $default;
    public final Object $extra;
    public final Object $header;
    /**
     * Holds an AdsDisplayInvalidator for label 0, an s0.S_2 for label 1 and an Eg.a_2 for label 2.
     */
    public final Object $layout;
    public final boolean $parBefore;
    /**
     * Holds a ShouldShowAds for label 0, an l0.r_2 for label 1 and a TextSource for label 2.
     */
    public final Object $recyclerAdapter;
    public final int label;

    /**
     * Label 0 constructor. The ads objects go into $recyclerAdapter and $layout, and the three
     * actions go into $default, $extra and $header.
     */
    public ScreenLambda(ShouldShowAds shouldShowAds, boolean parBefore, AdsDisplayInvalidator adsDisplayInvalidator, Eg.a_2 defaultAction, Eg.a_2 extra, Eg.a_2 header, int callback) {
        super(2);
        this.label = 0;
        this.$extra = extra;
        this.$header = header;
        this.$callback = callback;
        this.$default = defaultAction;
        this.$recyclerAdapter = shouldShowAds;
        this.$parBefore = parBefore;
        this.$layout = adsDisplayInvalidator;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.label) {
            case 0:
                Z.o_2 composer = (Z.o_2) composerArg;
                ((Number) changedArg).intValue();
                int updatedChanged = Z.c_2.h0(this.$callback | 1);
                Eg.a_2 extra = (Eg.a_2) this.$extra;
                Eg.a_2 header = (Eg.a_2) this.$header;
                // AdsSection receives the ShouldShowAds, the parBefore flag and the invalidator,
                // then the default, extra and header actions, in that order.
                AppUtilities.AdsSection((ShouldShowAds) this.$recyclerAdapter, this.$parBefore, (AdsDisplayInvalidator) this.$layout, this.$default, extra, header, composer, updatedChanged);
                return kotlin.Unit.INSTANCE;
            case 1:
                Z.o_2 composer2 = (Z.o_2) composerArg;
                ((Number) changedArg).intValue();
                int updatedChanged2 = Z.c_2.h0(this.$callback | 1);
                boolean parBefore = this.$parBefore;
                Eg.a_2 defaultAction = this.$default;
                // Label 1 restores the button's modifier-like l0.r_2, the s0.S_2, the String text
                // and the x0.c_2, then parBefore and the default action.
                ButtonsKt.LabeledButton((l0.r_2) this.$recyclerAdapter, (s0.S_2) this.$layout, (String) this.$extra, (x0.c_2) this.$header, parBefore, defaultAction, composer2, updatedChanged2);
                return kotlin.Unit.INSTANCE;
            default:
                Z.o_2 composer3 = (Z.o_2) composerArg;
                ((Number) changedArg).intValue();
                int updatedChanged3 = Z.c_2.h0(this.$callback | 1);
                Eg.a_2 header2 = (Eg.a_2) this.$header;
                Eg.a_2 layout = (Eg.a_2) this.$layout;
                // The text source dialog receives the TextSource and parBefore, then the default
                // action ahead of extra, header and layout.
                TextSourceDialogKt.TextSourceDialog((TextSource) this.$recyclerAdapter, this.$parBefore, this.$default, (Eg.a_2) this.$extra, header2, layout, composer3, updatedChanged3);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Label 2 constructor. Its three trailing actions go into $extra, $header and $layout, in that
     * order.
     */
    public ScreenLambda(TextSource textSource, boolean parBefore, Eg.a_2 defaultAction, Eg.a_2 extra, Eg.a_2 header, Eg.a_2 layout, int callback) {
        super(2);
        this.label = 2;
        this.$parBefore = parBefore;
        this.$recyclerAdapter = textSource;
        this.$default = defaultAction;
        this.$callback = callback;
        this.$extra = extra;
        this.$header = header;
        this.$layout = layout;
    }

    /**
     * Label 1 constructor. It stores the String in $extra and the x0.c_2 in $header.
     */
    public ScreenLambda(l0.r_2 recyclerAdapter, s0.S_2 layout, String extra, x0.c_2 header, boolean parBefore, Eg.a_2 defaultAction, int callback) {
        super(2);
        this.label = 1;
        this.$recyclerAdapter = recyclerAdapter;
        this.$layout = layout;
        this.$extra = extra;
        this.$parBefore = parBefore;
        this.$header = header;
        this.$default = defaultAction;
        this.$callback = callback;
    }
}
