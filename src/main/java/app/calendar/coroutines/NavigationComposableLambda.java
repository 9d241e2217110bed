/*
 * Four-argument lambda with four bodies chosen by caseIndex, whose four Object fields are cast to
 * different types in each case. Cases 0 and 1 render navigation destinations: settings with bound
 * MainViewModel method references, and onboarding with a pager state and a page list. Cases 2 and
 * 3 each render one item of a lazy list. They fold the changed flags into dirty bits and call
 * composer.W() when those bits equal 146 and composer.G() is true. Otherwise they build the item
 * from the list held in viewModel.
 */
package app.calendar.coroutines;

import java.util.List;

import app.ads.collect.BoundMethodReference;
import app.util.OnboardingScreenKt;
import config.SettingsConfig;
import datastore.SharedPreferencesDataStore;
import handlers.ItemHandler;
import items.ListItem;
import items.ListItemContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import settings.SettingsScreenKt;

public final class NavigationComposableLambda extends Lambda implements Function4 {
    public final int caseIndex;
    /**
     * The four Object fields have no fixed type. Each case casts them differently, so the values
     * stored must match the case chosen, or the casts throw ClassCastException.
     */
    public final Object dependency;
    public final Object viewModel;
    public final Object extra;
    public final Object navHost;

    /**
     * This constructor always selects case 1 and fills the slots that case 1 reads: the data
     * store, the view model, the pager state and the page list.
     */
    public NavigationComposableLambda(SharedPreferencesDataStore onboardingPreferenceDataStore, MainViewModel mainViewModel, Y.b_2 pagerState, List pages) {
        super(4);
        this.caseIndex = 1;
        this.dependency = onboardingPreferenceDataStore;
        this.viewModel = mainViewModel;
        this.extra = pagerState;
        this.navHost = pages;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.caseIndex) {
            case 0: {
                x.g_2 scope = (x.g_2) obj;
                androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) obj2;
                Z.o_2 composer = (Z.o_2) obj3;
                ((Number) obj4).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$composable");
                Intrinsics.checkNotNullParameter(entry, "it");
                MainViewModel mainViewModel = (MainViewModel) this.viewModel;
                // Each reference binds a no-argument void method of mainViewModel by name and
                // descriptor; the trailing numbers 14 to 17 differ per reference.
                BoundMethodReference onRemoveAdsClicked = new BoundMethodReference(0, mainViewModel, MainViewModel.class, "onRemoveAdsClicked", "onRemoveAdsClicked()V", 0, 14);
                BoundMethodReference onConsumeRemoveAdsLongClicked = new BoundMethodReference(0, mainViewModel, MainViewModel.class, "onConsumeRemoveAdsLongClicked", "onConsumeRemoveAdsLongClicked()V", 0, 15);
                BoundMethodReference onRestorePurchaseClicked = new BoundMethodReference(0, mainViewModel, MainViewModel.class, "onRestorePurchaseClicked", "onRestorePurchaseClicked()V", 0, 16);
                BoundMethodReference onPrivacyOptionsClick = new BoundMethodReference(0, mainViewModel, MainViewModel.class, "onPrivacyOptionsClick", "onPrivacyOptionsClick()V", 0, 17);
                // In this case navHost must hold a NavHostController and extra a SettingsConfig,
                // whereas case 1 stores a page list and a pager state there.
                NavControllerAction navigateAction = new NavControllerAction((androidx.navigation.NavHostController) this.navHost, 1);
                EditSubNoteUiState uiState = (EditSubNoteUiState) mainViewModel.sharedState;
                SettingsConfig settingsConfig = (SettingsConfig) this.extra;
                SettingsScreenKt.SettingsScreen(onRemoveAdsClicked, onConsumeRemoveAdsLongClicked, onRestorePurchaseClicked, onPrivacyOptionsClick, navigateAction, (SharedPreferencesDataStore) this.dependency, settingsConfig, null, uiState, composer, 262144, 128);
                return Unit.INSTANCE;
            }
            case 1: {
                x.g_2 scope = (x.g_2) obj;
                androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) obj2;
                Z.o_2 composer = (Z.o_2) obj3;
                ((Number) obj4).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$composable");
                Intrinsics.checkNotNullParameter(entry, "it");
                MainViewModel mainViewModel = (MainViewModel) this.viewModel;
                MainViewModelCallback callback = new MainViewModelCallback(mainViewModel, 14);
                EditSubNoteUiState uiState = (EditSubNoteUiState) mainViewModel.sharedState;
                Y.b_2 pagerState = (Y.b_2) this.extra;
                List pages = (List) this.navHost;
                OnboardingScreenKt.OnboardingScreen(callback, true, (SharedPreferencesDataStore) this.dependency, null, uiState, pagerState, pages, composer, 2097712, 8);
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) obj;
                // Here viewModel holds the item list and the second argument is a position in it,
                // used with List.get below, so a position past the end throws.
                int index = ((Number) obj2).intValue();
                Z.o_2 composer = (Z.o_2) obj3;
                int changed = ((Number) obj4).intValue();
                int dirty;
                // Example: with changed 0, composer.f true and composer.d false, dirty becomes 4
                // and then 4 | 16 = 20. Since 20 & 0x93 is 16, not 146, the item is composed.
                if ((changed & 6) == 0) {
                    dirty = (composer.f(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= composer.d(index) ? 32 : 16;
                }
                // Skip the item when none of its inputs changed.
                if ((dirty & 0x93) == 146 && composer.G()) {
                    composer.W();
                } else {
                    ListItem item = (ListItem) ((List) this.viewModel).get(index);
                    composer.c0(-2079464363);
                    String id = item.id;
                    androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) this.extra;
                    ItemHandler handler = (ItemHandler) this.navHost;
                    h0.a_2 content = h0.b_2.d(-1583097, new ListItemContent(index, state, item, handler), composer);
                    // The flags keep only dirty's 0xe bits and add 0x180000; for example, dirty 20
                    // gives 20 & 0xe = 4, so 0x180004 is passed.
                    Li.b_2.C(itemScope, (hj.M_2) this.dependency, id, null, false, null, content, composer, (dirty & 0x70 | dirty & 0xe) & 0xe | 0x180000, 28);
                    composer.s(false);
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) obj;
                int index = ((Number) obj2).intValue();
                Z.o_2 composer = (Z.o_2) obj3;
                int changed = ((Number) obj4).intValue();
                int dirty;
                // The check is the same as in case 2 but uses mask 0xe. The index bits are added
                // only inside the skip test below, so dirty itself never carries them.
                if ((changed & 0xe) == 0) {
                    dirty = (composer.f(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                // Skip the item when none of its inputs changed.
                if ((((changed & 0x70) == 0 ? dirty | (composer.d(index) ? 32 : 16) : dirty) & 0x2db) == 146 && composer.G()) {
                    composer.W();
                } else {
                    // In this case viewModel holds the list, dependency a gf.g_2, extra an if_.b_2
                    // and navHost a State.
                    gf.f_2 entry = (gf.f_2) ((List) this.viewModel).get(index);
                    composer.d0(-777578726);
                    androidx.compose.runtime.ProvidedValue providedValue = ef.d_2.a.a(((gf.g_2) this.dependency).a());
                    if_.b_2 options = (if_.b_2) this.extra;
                    androidx.compose.runtime.State state = (androidx.compose.runtime.State) this.navHost;
                    Z.c_2.a(providedValue, h0.b_2.b(316621272, new ef.j_2(entry, options, state, 0), composer), composer, 56);
                    composer.s(false);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Takes viewModel before dependency, the reverse of the other constructor's order. Any
     * caseIndex other than 0, 1 or 2 runs the second list-item body.
     */
    public NavigationComposableLambda(Object viewModel, Object dependency, Object extra, Object navHost, int caseIndex) {
        super(4);
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
        this.dependency = dependency;
        this.extra = extra;
        this.navHost = navHost;
    }
}
