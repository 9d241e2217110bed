package app.scaffold;

import Z.M0;

import androidx.compose.material3.X1_2;

import app.calendar.coroutines.HostActivity;

import dismiss.Dismissible;

public final class TopBarLambda extends Fg.o_2 implements Eg.n_2 {
    public final M0 $badgeCount;
    public final M0 $drawerState;
    public final M0 $label;
    public final M0 $subtitle;
    public final Dismissible drawerState;
    public final HostActivity navItems;
    public final AdsConsentViewModel pagerState;
    public final Fg.z_2 selectedPage;
    public final M0 onSelect;
    public final boolean hasNavigation;
    public final boolean hasBack;

    public TopBarLambda(Dismissible dismissible, AdsConsentViewModel adsConsentViewModel, Z.V drawerStateValue, Fg.z_2 selected, Z.V selectedPageState, boolean z, boolean z2, HostActivity hostActivity, Z.V badgeCount, Z.V subtitle, Z.V label) {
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
        // Emission is skipped when the change bits equal 2 and the composer allows skipping.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.G()) {
            composer.W();
        } else {
            M0 drawerStateValue = this.$drawerState;
            Fg.z_2 selected = this.selectedPage;
            Dismissible dismissible = this.drawerState;
            AdsConsentViewModel adsConsentViewModel = this.pagerState;
            h0.a_2 topBar = h0.b_2.d(1367926660, new NotesScreenLambda(dismissible, adsConsentViewModel, drawerStateValue, selected, 0), composer);
            M0 label = this.$label;
            // The field names do not match their roles, so go by the constructor. The
            // "selectedPage" field holds the selection holder, which is passed as
            // PaddedContentLambda's onSelect. The "onSelect" field holds the selected-page state.
            Fg.z_2 flowResultHolder = this.selectedPage;
            AdsConsentViewModel adsConsentViewModel1 = this.pagerState;
            M0 mutableState = this.onSelect;
            HostActivity hostActivity = this.navItems;
            // The three M0 values are passed in the order badgeCount, subtitle, label, which fills
            // title, subtitle and badgeCount in PaddedContentLambda. The 509 mask leaves the
            // unspecified arguments at their defaults.
            X1_2.b(null, topBar, null, null, null, 0, 0L, 0L, null, h0.b_2.d(-1733709863, new PaddedContentLambda(adsConsentViewModel1, mutableState, this.hasNavigation, this.hasBack, hostActivity, this.$badgeCount, this.$subtitle, label, flowResultHolder), composer), composer, 805306416, 509);
        }
        return rg.A_2.a;
    }
}
