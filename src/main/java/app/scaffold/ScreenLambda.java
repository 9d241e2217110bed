/*
 * Holds the arguments of one ScreenComposables.mainScreen call and repeats that call when invoked
 * with a composer; the value of the second argument is read but not used.
 */
package app.scaffold;

import app.calendar.coroutines.HostActivity;

import screens.ScreenComposables;

public final class ScreenLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int $$changed;
    public final int $$default;
    public final kotlin.jvm.functions.Function0 $content;
    public final HostActivity $navItems;
    /**
     * pagerState, showBadge and onSelect are passed to mainScreen as its first three arguments in
     * that order.
     */
    public final AdsConsentViewModel pagerState;
    public final boolean showBadge;
    public final boolean onSelect;

    public ScreenLambda(AdsConsentViewModel adsConsentViewModel, boolean z, boolean z2, kotlin.jvm.functions.Function0 content, HostActivity hostActivity, int i, int i2) {
        super(2);
        this.pagerState = adsConsentViewModel;
        this.showBadge = z;
        this.onSelect = z2;
        this.$content = content;
        this.$navItems = hostActivity;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // The stored changed bits get bit 1 set before going through Z.c_2.h0, so 0 becomes 1 and
        // 4 becomes 5; $$default is passed on unchanged.
        int changed = Z.c_2.h0(this.$$changed | 1);
        kotlin.jvm.functions.Function0 content = this.$content;
        HostActivity hostActivity = this.$navItems;
        ScreenComposables.mainScreen(this.pagerState, this.showBadge, this.onSelect, content, hostActivity, composer, changed, this.$$default);
        return kotlin.Unit.INSTANCE;
    }
}
