/*
 * Applies the inner padding from its caller to a l0.o_2.b modifier, then calls g2_2.a with a
 * background colour read from a resource. Its content is a variant-0 ContentLambda built from the
 * nine captures, passed in constructor order.
 */
package app.scaffold;

import G.i0_2;

import androidx.compose.runtime.State;

import androidx.compose.material3.g2_2;

import app.calendar.coroutines.HostActivity;

public final class PaddedContentLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final AdsConsentViewModel $pagerState;
    public final kotlin.jvm.internal.Ref.ObjectRef $onSelect;
    public final State $selectedPage;
    public final boolean $hasNavigation;
    public final boolean $hasBack;
    public final HostActivity $navItems;
    public final State $badgeCount;
    public final State $subtitle;
    public final State $title;

    public PaddedContentLambda(AdsConsentViewModel adsConsentViewModel, State selectedPage, boolean z, boolean z2, HostActivity hostActivity, State title, State subtitle, State badgeCount, kotlin.jvm.internal.Ref.ObjectRef onSelect) {
        super(3);
        this.$pagerState = adsConsentViewModel;
        this.$selectedPage = selectedPage;
        this.$hasNavigation = z;
        this.$hasBack = z2;
        this.$navItems = hostActivity;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$badgeCount = badgeCount;
        this.$onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        i0_2 padding = (i0_2) obj;
        Z.o_2 composer = (Z.o_2) obj2;
        int iIntValue = ((Number) obj3).intValue();
        // Throws if padding is null, naming innerPadding in the error.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(padding, "innerPadding");
        // If the bits in 14 are unset, bit 4 is added when composer.f(padding) reports a change,
        // otherwise bit 2, so 0 becomes 4 or 2. The body is skipped only when the result masked
        // with 91 equals 18 and composer.G() is true; 2 never skips, while 16 | 2 = 18 can.
        int i = (iIntValue & 14) == 0 ? iIntValue | (composer.f(padding) ? 4 : 2) : iIntValue;
        if ((i & 91) == 18 && composer.G()) {
            composer.W();
        } else {
            l0.r_2 paddedModifier = androidx.compose.foundation.layout.a_2.j(l0.o_2.b, padding);
            long background = ue.d_2.q(2131099839, composer);
            // $title, $subtitle and $badgeCount fill ContentLambda's title, subtitle and
            // badgeCount slots, which its variant 0 reads as AppPagerType, PagerTabs and
            // PagerModel.
            g2_2.a(paddedModifier, null, background, 0L, 0.0f, 0.0f, null, h0.b_2.d(1461717812, new ContentLambda(this.$pagerState, this.$selectedPage, this.$hasNavigation, this.$hasBack, this.$navItems, this.$title, this.$subtitle, this.$badgeCount, this.$onSelect), composer), composer, 12582912, 122);
        }
        return kotlin.Unit.INSTANCE;
    }
}
