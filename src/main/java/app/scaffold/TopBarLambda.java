/*
 * Builds a screen by calling X1_2.b with two composable slots: a top bar from NotesScreenLambda
 * variant 0 and a body from PaddedContentLambda. Both slots receive the same view model and the
 * same selectedPage holder instance. The remaining States and flags go only to the body.
 */
package app.scaffold;

import androidx.compose.runtime.State;

import androidx.compose.material3.X1_2;

import app.calendar.coroutines.HostActivity;

import dismiss.Dismissible;

public final class TopBarLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final State $badgeCount;
    public final State $drawerState;
    public final State $label;
    public final State $subtitle;
    public final Dismissible drawerState;
    public final HostActivity navItems;
    public final AdsConsentViewModel pagerState;
    public final kotlin.jvm.internal.Ref.ObjectRef selectedPage;
    public final State onSelect;
    public final boolean hasNavigation;
    public final boolean hasBack;

    /**
     * The five MutableState parameters are stored as plain State and are only passed on, never
     * written here.
     */
    public TopBarLambda(Dismissible dismissible, AdsConsentViewModel adsConsentViewModel, androidx.compose.runtime.MutableState drawerStateValue, kotlin.jvm.internal.Ref.ObjectRef selected, androidx.compose.runtime.MutableState selectedPageState, boolean z, boolean z2, HostActivity hostActivity, androidx.compose.runtime.MutableState badgeCount, androidx.compose.runtime.MutableState subtitle, androidx.compose.runtime.MutableState label) {
        super(2);
        this.drawerState = dismissible;
        this.pagerState = adsConsentViewModel;
        this.$drawerState = drawerStateValue;
        this.selectedPage = selected;
        this.onSelect = selectedPageState;
        this.hasNavigation = z;
        this.hasBack = z2;
        this.navItems = hostActivity;
        this.$badgeCount = badgeCount;
        this.$subtitle = subtitle;
        this.$label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Z.o_2 composer = (Z.o_2) obj;
        // The body is skipped only when the second argument masked with 11 equals 2 and
        // composer.G() is true.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.G()) {
            composer.W();
        } else {
            State drawerStateValue = this.$drawerState;
            kotlin.jvm.internal.Ref.ObjectRef selected = this.selectedPage;
            Dismissible dismissible = this.drawerState;
            AdsConsentViewModel adsConsentViewModel = this.pagerState;
            // The top bar gets the dismissible, the view model, the $drawerState value and the
            // selectedPage holder.
            h0.a_2 topBar = h0.b_2.d(1367926660, new NotesScreenLambda(dismissible, adsConsentViewModel, drawerStateValue, selected, 0), composer);
            State label = this.$label;
            kotlin.jvm.internal.Ref.ObjectRef flowResultHolder = this.selectedPage;
            AdsConsentViewModel adsConsentViewModel1 = this.pagerState;
            State mutableState = this.onSelect;
            HostActivity hostActivity = this.navItems;
            // Arguments are placed by position: onSelect goes in as selectedPage, $badgeCount as
            // title, $label as badgeCount and the selectedPage holder as onSelect. So $badgeCount,
            // $subtitle and $label must hold AppPagerType, PagerTabs and PagerModel.
            X1_2.b(null, topBar, null, null, null, 0, 0L, 0L, null, h0.b_2.d(-1733709863, new PaddedContentLambda(adsConsentViewModel1, mutableState, this.hasNavigation, this.hasBack, hostActivity, this.$badgeCount, this.$subtitle, label, flowResultHolder), composer), composer, 805306416, 509);
        }
        return kotlin.Unit.INSTANCE;
    }
}
