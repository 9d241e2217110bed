/*
 * Implements four Compose content bodies behind one two-argument function, chosen by the variant
 * that each constructor fixes. Variant 0 lays out the pager screen and variant 1 the pager header
 * with previous and next controls. Variant 2 lays out the calendar drawer scaffold, or the ads
 * screen when the view model's ads-screen flow is true, and variant 3 a row of optional left and
 * right arrow buttons around a centred labelled button. Every constructor fills the same nine
 * shared slots, so what a slot such as first or fourth holds depends on the variant. Each body
 * casts its first argument to Z.o_2 and runs only when the skip test on the second argument fails.
 */
package app.scaffold;

import G.j0_2;

import Q8.v0_2;

import androidx.compose.runtime.State;

import actions.ActionLambda;
import adscreen.AdsScreen;
import app.ads.display.AdsDisplayInvalidator;
import app.ads.ShouldShowAds;
import app.calendar.coroutines.CalendarEffect;
import app.calendar.coroutines.CalendarViewModel;
import app.calendar.coroutines.CalendarViewModelAction;
import app.calendar.coroutines.DestinationChangeListener;
import app.calendar.coroutines.DrawerContent;
import app.calendar.coroutines.DrawerScaffoldContent;
import app.calendar.coroutines.DrawerToggleAction;
import app.calendar.coroutines.HostActivity;
import app.interactive.ArrangeState;
import app.ui.home.RangeOption;
import app.ui.home.RangeOptions;
import bindings.LabelContent;
import bindings.MethodReference;
import buttons.ArrowButtons;
import callbacks.StateCallback;
import constraints.ArrowConstraints;
import constraints.CenterConstraint;
import handlers.InvokeCallback;
import screens.ScreenComposables;

import androidx.compose.material3.O0_2;
import androidx.compose.material3.r0_2;
import androidx.compose.material3.s0_2;
import androidx.compose.material3.u1_2;

import java.util.ArrayList;
import java.util.List;

// One class for four composable lambdas; "variant" selects which body runs.
public final class ContentLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * Set to 0, 1, 2 or 3 by the constructor used; invoke sends any value other than 0, 1 or 2 to
     * the arrow-row body.
     */
    public final int variant;
    /**
     * owner holds the view model, pager model, calendar view model or m1.p_2 scope for variants 0
     * to 3. The other Object slots are filled differently by each constructor, so read them only
     * with the cast the matching invoke branch uses.
     */
    public final Object owner;
    public final Object source;
    /**
     * In variants 0 to 2, flag and option are handed on unchanged to the called composables. In
     * variant 3, flag hides both arrow buttons and option switches them to the compact form
     * without text.
     */
    public final boolean flag;
    public final boolean option;
    public final Object fourth;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object extra;

    /**
     * Variant 0 puts title, subtitle and badgeCount into first, second and third, and invoke reads
     * them as AppPagerType, PagerTabs and PagerModel, so the States passed must hold those types;
     * navItems goes to fourth and onSelect to extra.
     */
    public ContentLambda(AdsConsentViewModel viewModel, State selectedPage, boolean flag, boolean option, HostActivity navItems, State title, State subtitle, State badgeCount, kotlin.jvm.internal.Ref.ObjectRef onSelect) {
        super(2);
        this.variant = 0;
        this.owner = viewModel;
        this.source = selectedPage;
        this.flag = flag;
        this.option = option;
        this.fourth = navItems;
        this.first = title;
        this.second = subtitle;
        this.third = badgeCount;
        this.extra = onSelect;
    }

    /**
     * Variant 1 keeps arrangeSupplier in source and calls it on every run to get the ArrangeState;
     * pageAction, scope and pagerState fill first to third, and both scroll actions share them.
     */
    public ContentLambda(PagerModel model, Eg.a_2 arrangeSupplier, boolean flag, boolean option, Eg.a_2 pageAction, kotlinx.coroutines.CoroutineScope scope, J.F_2 pagerState, kotlin.jvm.internal.Ref.ObjectRef refHolder, kotlin.jvm.internal.Ref.ObjectRef modelHolder) {
        super(2);
        this.variant = 1;
        this.owner = model;
        this.source = arrangeSupplier;
        this.flag = flag;
        this.option = option;
        this.first = pageAction;
        this.second = scope;
        this.third = pagerState;
        this.extra = refHolder;
        this.fourth = modelHolder;
    }

    /**
     * Variant 2 puts onBack into first, and both the drawer scaffold and the ads-screen back
     * handler use it; invalidator sits in second and is read only when the ads screen is shown.
     */
    public ContentLambda(CalendarViewModel viewModel, androidx.navigation.NavHostController navController, Eg.a_2 onBack, boolean flag, AdsDisplayInvalidator invalidator, Eg.a_2 action, kotlin.jvm.functions.Function4 callback, kotlin.jvm.functions.Function2 content, boolean option) {
        super(2);
        this.variant = 2;
        this.owner = viewModel;
        this.source = navController;
        this.first = onBack;
        this.flag = flag;
        this.second = invalidator;
        this.third = action;
        this.fourth = callback;
        this.extra = content;
        this.option = option;
    }

    /**
     * Variant 3 keeps onClick for the centre button in source, the left and right labels in first
     * and third, their click actions in second and fourth, and the centre label in extra.
     */
    public ContentLambda(m1.p_2 scope, Eg.a_2 secondaryAction, Eg.a_2 onClick, boolean hidden, String leftLabel, boolean compact, Eg.a_2 onLeft, String rightLabel, Eg.a_2 onRight, String label) {
        super(2);
        this.variant = 3;
        this.owner = scope;
        this.source = onClick;
        this.flag = hidden;
        this.first = leftLabel;
        this.option = compact;
        this.second = onLeft;
        this.third = rightLabel;
        this.fourth = onRight;
        this.extra = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Z.o_2 composer = (Z.o_2) obj;
                // The body is replaced by composer.W() only when the second argument masked with
                // 11 equals 2 and composer.G() is true; for example 2 & 11 = 2 can skip, while 3 &
                // 11 = 3 always runs the body.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.G()) {
                    composer.W();
                } else {
                    // The three State values are read fresh on every run of the body, so
                    // pagerContent gets their current values each time.
                    AppPagerType value = (AppPagerType) ((State) this.first).getValue();
                    PagerTabs tabs = (PagerTabs) ((State) this.second).getValue();
                    PagerModel model = (PagerModel) ((State) this.third).getValue();
                    AdsConsentViewModel adsConsentViewModel = (AdsConsentViewModel) this.owner;
                    // Bound reference to the view model's onPagerCurrentPageChanged, whose
                    // descriptor (I)V takes one int and returns nothing; a new one is made on
                    // every run.
                    MethodReference pageChanged = new MethodReference(1, adsConsentViewModel, AdsConsentViewModel.class, "onPagerCurrentPageChanged",
                            "onPagerCurrentPageChanged(I)V", 0, 5);
                    composer.c0(1826959401);
                    State selectedPage = (State) this.source;
                    // The StateCallback from composer.R() is reused unless composer.f reports that
                    // selectedPage changed or the stored value equals Z.k.a. Only in those cases
                    // is a new callback built with selector 3 and stored through composer.m0.
                    boolean changed = composer.f(selectedPage);
                    Object remembered = composer.R();
                    if (changed || remembered == Z.k.a) {
                        remembered = new StateCallback(selectedPage, 3);
                        composer.m0(remembered);
                    }
                    Eg.a_2 onSelected = (Eg.a_2) remembered;
                    composer.s(false);
                    kotlin.jvm.internal.Ref.ObjectRef onSelect = (kotlin.jvm.internal.Ref.ObjectRef) this.extra;
                    PageRefAction refAction = new PageRefAction(onSelect, 0);
                    DefaultPageContent pageContent = DefaultPageContent.INSTANCE;
                    AdsConsentViewModel adsConsentViewModel2 = (AdsConsentViewModel) this.owner;
                    // selectedPage reaches pagerContent twice: through the remembered callback and
                    // through the ActionLambda with selector 12 over the same view model.
                    ScreenComposables.pagerContent(value, tabs, model, onSelected, refAction, pageChanged, pageContent,
                            new ActionLambda(12, adsConsentViewModel2, selectedPage), new PagerViewModelAction(adsConsentViewModel2, 1),
                            this.flag, this.option, (HostActivity) this.fourth, composer, 1572864, 0, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Z.o_2 composer = (Z.o_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer.G()) {
                    composer.W();
                } else {
                    l0.r_2 fillWidth = androidx.compose.foundation.layout.c_2.r(androidx.compose.foundation.layout.c_2.c(l0.o_2.b, 1.0f));
                    float f = 8;
                    l0.r_2 padded = androidx.compose.foundation.layout.a_2.l(fillWidth, f, f);
                    PagerModel model = (PagerModel) this.owner;
                    // The owner must be a DefaultPagerModel, since any other PagerModel fails this
                    // cast. Its state snapshot supplies the current index, the items and the
                    // previous and next titles.
                    PagerSnapshot snapshot = ((DefaultPagerModel) model).state;
                    int currentIndex = snapshot.currentIndex;
                    // Selectors 0 and 1 give the previous and next model actions; the two
                    // PageScrollAction objects use the same pair of selectors over identical
                    // captures.
                    PagerModelAction previousAction = new PagerModelAction(model, 0);
                    PagerModelAction nextAction = new PagerModelAction(model, 1);
                    Eg.a_2 pageAction = (Eg.a_2) this.first;
                    kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.second;
                    J.F_2 pagerState = (J.F_2) this.third;
                    PageScrollAction scrollPrevious = new PageScrollAction(pageAction, scope, pagerState, model, 0);
                    PageScrollAction scrollNext = new PageScrollAction(pageAction, scope, pagerState, model, 1);
                    kotlin.jvm.internal.Ref.ObjectRef refHolder = (kotlin.jvm.internal.Ref.ObjectRef) this.extra;
                    PageRefAction refAction = new PageRefAction(refHolder, 2);
                    kotlin.jvm.internal.Ref.ObjectRef modelHolder = (kotlin.jvm.internal.Ref.ObjectRef) this.fourth;
                    ActionLambda modelAction = new ActionLambda(model, modelHolder, 13);
                    // The supplier is called anew on every run, so its result is never cached
                    // here; it must return an ArrangeState or the cast fails.
                    ArrangeState arrangeState = (ArrangeState) ((Eg.a_2) this.source).invoke();
                    ScreenComposables.pagerHeader(padded, currentIndex, snapshot.items, previousAction, nextAction, snapshot.previousTitle,
                            snapshot.nextTitle, scrollPrevious, scrollNext, refAction, modelAction, arrangeState, this.flag, this.option,
                            composer, 0, 0, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Z.o_2 composer = (Z.o_2) obj;
                // Same skip test as variant 0; unit is kept because both branches and the launched
                // effect below use it.
                int changedBits = ((Number) obj2).intValue() & 11;
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                if (changedBits == 2 && composer.G()) {
                    composer.W();
                } else {
                    // The ranges list is built once. While the remembered slot still equals Z.k.a,
                    // a list holding DEFAULT then YEARS is created and stored, and later runs
                    // reuse that same list, which is handed to DrawerScaffoldContent.
                    composer.c0(-893455454);
                    Object rememberedRanges = composer.R();
                    androidx.compose.runtime.SnapshotMutationPolicy empty = Z.k.a;
                    if (rememberedRanges == empty) {
                        RangeOptions.Companion.getClass();
                        ArrayList arrayList = new ArrayList<>();
                        rememberedRanges = arrayList;
                        arrayList.add(RangeOption.DEFAULT);
                        arrayList.add(RangeOption.YEARS);
                        composer.m0(rememberedRanges);
                    }
                    List ranges = (List) rememberedRanges;
                    composer.s(false);
                    // The current value of drawerState is compared with s0_2.Closed and s0_2.Open
                    // below, both to set navController.u and to compute the first argument of
                    // v0_2.a.
                    r0_2 drawerState = u1_2.e(composer);
                    Object rememberedScope = composer.R();
                    // The scope comes from the remembered slot, or is built from Z.c_2.F(composer)
                    // through the a_2.m helper when the slot equals the empty marker;
                    // DrawerToggleAction uses it.
                    kotlinx.coroutines.CoroutineScope coroutineScope = ((Z.v_2) (rememberedScope == empty
                            ? com.huawei.openalliance.ad.ppskit.a_2.m(Z.c_2.F(composer), composer) : rememberedScope)).a;
                    composer.c0(-893449351);
                    Object rememberedGestures = composer.R();
                    androidx.compose.runtime.SnapshotMutationPolicy policy = androidx.compose.runtime.SnapshotMutationPolicy.f;
                    // gesturesState starts false and routeState starts as "home". Each is created
                    // once, and the same objects go to the destination listener, the drawer
                    // content and the scaffold content.
                    if (rememberedGestures == empty) {
                        rememberedGestures = Z.c_2.U(Boolean.FALSE, policy);
                        composer.m0(rememberedGestures);
                    }
                    androidx.compose.runtime.MutableState gesturesState = (androidx.compose.runtime.MutableState) rememberedGestures;
                    composer.s(false);
                    composer.c0(-893447354);
                    Object rememberedRoute = composer.R();
                    if (rememberedRoute == empty) {
                        rememberedRoute = Z.c_2.U("home", policy);
                        composer.m0(rememberedRoute);
                    }
                    androidx.compose.runtime.MutableState routeState = (androidx.compose.runtime.MutableState) rememberedRoute;
                    composer.s(false);
                    CalendarViewModel calendarViewModel = (CalendarViewModel) this.owner;
                    // adsFlow is collected with initialAds as its first value; only the ads-screen
                    // branch reads the result.
                    State adsState = Fa.c_2.p(calendarViewModel.adsFlow(), calendarViewModel.initialAds(), composer, 8);
                    boolean drawerClosed = (s0_2) drawerState.a.f.getValue() == s0_2.Closed;
                    androidx.navigation.NavHostController navController = (androidx.navigation.NavHostController) this.source;
                    // navController.u is set on every run, before navController.y() is called, so
                    // it always matches whether the drawer is closed at that moment.
                    navController.u = drawerClosed;
                    navController.y();
                    // The listener is created and passed to navController.b only on first composition.
                    Object rememberedListener = composer.R();
                    if (rememberedListener == empty) {
                        rememberedListener = new DestinationChangeListener(calendarViewModel, routeState, gesturesState);
                        composer.m0(rememberedListener);
                        navController.b((DestinationChangeListener) rememberedListener);
                    }
                    androidx.compose.runtime.MutableState contentState = Fa.c_2.r(calendarViewModel.contentFlow, composer);
                    androidx.compose.runtime.MutableState footerState = Fa.c_2.r(calendarViewModel.footerFlow, composer);
                    // drawerItemFlow is the only flow given an explicit initial value, null, so
                    // DrawerContent can receive a null item.
                    androidx.compose.runtime.MutableState drawerItemState = Fa.c_2.p(calendarViewModel.drawerItemFlow, null, composer, 56);
                    androidx.compose.runtime.MutableState drawerHeaderState = Fa.c_2.r(calendarViewModel.drawerHeaderFlow, composer);
                    androidx.compose.runtime.MutableState titleState = Fa.c_2.r(calendarViewModel.titleFlow, composer);
                    androidx.compose.runtime.MutableState subtitleState = Fa.c_2.r(calendarViewModel.subtitleFlow, composer);
                    androidx.compose.runtime.MutableState actionsState = Fa.c_2.r(calendarViewModel.actionsFlow, composer);
                    androidx.compose.runtime.MutableState badgeState = Fa.c_2.r(calendarViewModel.badgeFlow, composer);
                    // When adsScreenFlow is false the drawer scaffold is shown; when it is true,
                    // the ads screen with its own back handler replaces it. The Boolean is unboxed
                    // here, so a null value would throw.
                    if (!(Boolean) Fa.c_2.r(calendarViewModel.adsScreenFlow, composer).getValue()) {
                        composer.c0(-1924067767);
                        // The first argument is true when the drawer is open or the route is
                        // "home"; for example, a closed drawer on route "settings" gives false.
                        v0_2.a((s0_2) drawerState.a.f.getValue() == s0_2.Open || kotlin.jvm.internal.Intrinsics.areEqual((String) routeState.getValue(), "home"),
                                new DrawerToggleAction(drawerState, coroutineScope, calendarViewModel), composer, 0, 0);
                        Object rememberedDrawerScope = composer.R();
                        // A second scope is obtained the same way as coroutineScope and handed to
                        // both the drawer content and the scaffold content.
                        kotlinx.coroutines.CoroutineScope drawerScope = ((Z.v_2) (rememberedDrawerScope == empty
                                ? com.huawei.openalliance.ad.ppskit.a_2.m(Z.c_2.F(composer), composer) : rememberedDrawerScope)).a;
                        // The current gesturesState value becomes the fourth argument of u1_2.c,
                        // so the drawer starts with false until something writes true into that
                        // state.
                        boolean gesturesEnabled = (Boolean) gesturesState.getValue();
                        CalendarViewModel calendarViewModel1 = (CalendarViewModel) this.owner;
                        h0.a_2 drawerContent = h0.b_2.d(1221052442, new DrawerContent(calendarViewModel1, gesturesState, drawerItemState,
                                drawerHeaderState, drawerScope, drawerState, 0), composer);
                        kotlin.jvm.functions.Function2 content = (kotlin.jvm.functions.Function2) this.extra;
                        boolean option = this.option;
                        CalendarViewModel calendarViewModel2 = (CalendarViewModel) this.owner;
                        boolean flag = this.flag;
                        androidx.navigation.NavHostController navController2 = (androidx.navigation.NavHostController) this.source;
                        Eg.a_2 onBack = (Eg.a_2) this.first;
                        Eg.a_2 action = (Eg.a_2) this.third;
                        kotlin.jvm.functions.Function4 callback = (kotlin.jvm.functions.Function4) this.fourth;
                        // u1_2.c gets the drawer content, the shared drawerState and scaffold
                        // content that carries every collected State, the ranges list and all the
                        // captures held for this variant.
                        u1_2.c(drawerContent, null, drawerState, gesturesEnabled, 0L,
                                h0.b_2.d(-1184671691,
                                        new DrawerScaffoldContent(calendarViewModel2, contentState, gesturesState, drawerScope, drawerState,
                                                titleState, subtitleState, routeState, actionsState, badgeState, flag, navController2, ranges,
                                                onBack, action, callback, content, option, footerState), composer),
                                composer, 196614, 18);
                        composer.s(false);
                    } else {
                        composer.c0(-1913823104);
                        composer.c0(-893020025);
                        Eg.a_2 onBack = (Eg.a_2) this.first;
                        // The back action is rebuilt only when composer.f reports that onBack
                        // changed or nothing is stored yet; otherwise the stored InvokeCallback
                        // with selector 9 is reused.
                        boolean changed = composer.f(onBack);
                        Object rememberedBack = composer.R();
                        if (changed || rememberedBack == empty) {
                            rememberedBack = new InvokeCallback(9, onBack);
                            composer.m0(rememberedBack);
                        }
                        Eg.a_2 backAction = (Eg.a_2) rememberedBack;
                        composer.s(false);
                        // Here v0_2.a always gets true, unlike the drawer branch, where the flag
                        // depends on the drawer state and the route.
                        v0_2.a(true, backAction, composer, 6, 0);
                        // The effect is keyed on the constant Unit instance and runs
                        // CalendarEffect with selector 0 over the view model.
                        ScreenComposables.launchedEffect(unit, null, new CalendarEffect(calendarViewModel, 0), composer, 6, 2);
                        ShouldShowAds shouldShowAds = (ShouldShowAds) adsState.getValue();
                        // Three actions over the same view model, differing only in selectors 22,
                        // 23 and 24, go to adsContent together with the current ShouldShowAds
                        // value and the invalidator from second.
                        CalendarViewModelAction firstAction = new CalendarViewModelAction(calendarViewModel, 22);
                        CalendarViewModelAction secondAction = new CalendarViewModelAction(calendarViewModel, 23);
                        CalendarViewModelAction thirdAction = new CalendarViewModelAction(calendarViewModel, 24);
                        AdsDisplayInvalidator adsDisplayInvalidator = (AdsDisplayInvalidator) this.second;
                        AdsScreen.adsContent(shouldShowAds, this.flag, adsDisplayInvalidator, firstAction, secondAction, thirdAction, composer, 512);
                        composer.s(false);
                    }
                }
                return unit;
            }
            default: {
                Z.o_2 composer = (Z.o_2) obj;
                // Same skip test written with XOR: & binds tighter than ^, so (x & 11) ^ 2 is zero
                // exactly when x & 11 equals 2; for example x = 6 gives 2 ^ 2 = 0.
                if ((((Number) obj2).intValue() & 11 ^ 2) == 0 && composer.G()) {
                    composer.W();
                } else {
                    m1.p_2 scope = (m1.p_2) this.owner;
                    scope.getClass();
                    scope.d();
                    composer.c0(1255876323);
                    // Three references are taken from refs.b() and assigned in order to the left
                    // box, the right box and the centre button.
                    m1.p_2 refs = (m1.p_2) scope.c().b;
                    m1.g_2 leftRef = refs.b();
                    m1.g_2 rightRef = refs.b();
                    m1.g_2 centerRef = refs.b();
                    l0.o_2 modifier = l0.o_2.b;
                    // The left box is constrained with ArrowConstraints.LEADING and the right box
                    // with TRAILING; both use the same alignment l0.b_2.e.
                    l0.r_2 leftModifier = m1.p_2.a(modifier, leftRef, ArrowConstraints.LEADING);
                    l0.i_2 alignment = l0.b_2.e;
                    I0.M_2 measurePolicy = G.p_2.e(alignment, false);
                    // The box node setup captures composer.P and the local map, then writes the
                    // measure policy, the locals, the key hash and the modifier in that order; the
                    // right box repeats the same sequence.
                    int keyHash = composer.P;
                    androidx.compose.runtime.CompositionLocalMap locals = composer.m();
                    l0.r_2 materialized = l0.a_2.d(composer, leftModifier);
                    K0.k.c0.getClass();
                    K0.i_2 factory = K0.j_2.b;
                    // Node emission needs composer.a to be a Z.d_2; otherwise Z.c_2.O() is called
                    // and the branch throws. The same result is reused for the right box.
                    boolean hasApplier = composer.a instanceof Z.d_2;
                    if (!hasApplier) {
                        Z.c_2.O();
                        throw null;
                    }
                    composer.g0();
                    // composer.O chooses between composer.l(factory) and composer.p0() for this
                    // box node.
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.p0();
                    }
                    K0.h_2 setPolicy = K0.j_2.g;
                    Z.c_2.d0(setPolicy, composer, measurePolicy);
                    K0.h_2 setLocals = K0.j_2.f;
                    Z.c_2.d0(setLocals, composer, locals);
                    K0.h_2 setKeyHash = K0.j_2.j;
                    // The key hash is written only when composer.O is true or the value from
                    // composer.R() differs from keyHash.
                    if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.R(), keyHash)) {
                        l9.s_2.y(keyHash, composer, keyHash, setKeyHash);
                    }
                    K0.h_2 setModifier = K0.j_2.d;
                    Z.c_2.d0(setModifier, composer, materialized);
                    boolean hidden = this.flag;
                    boolean compact = this.option;
                    // A button appears only when hidden is false and the label is not null;
                    // otherwise the box is still emitted empty and closed by composer.s(true).
                    if (!hidden) {
                        String leftLabel = (String) this.first;
                        if (leftLabel != null) {
                            l0.r_2 leftButtonModifier;
                            // In compact mode the end-padded modifier goes through c_2.l with 36,
                            // otherwise through c_2.s. Compact mode also passes null instead of
                            // the label text.
                            if (compact) {
                                leftButtonModifier = androidx.compose.foundation.layout.c_2.l(androidx.compose.foundation.layout.a_2.o(modifier,
                                        0.0f, 0.0f, 8, 0.0f, 11), 36);
                            } else {
                                leftButtonModifier = androidx.compose.foundation.layout.c_2.s(androidx.compose.foundation.layout.a_2.o(modifier,
                                        0.0f, 0.0f, 8, 0.0f, 11), null, 3);
                            }
                            String text = compact ? null : leftLabel;
                            // The content description "Navigate Left" is passed whatever compact
                            // is; second holds the click action.
                            ArrowButtons.arrowButton(leftButtonModifier, null, t3.e_2.F(), text, "Navigate Left", null, null, null, null, 0L,
                                    (Eg.a_2) this.second, composer, 24576, 0, 994);
                        }
                    }
                    composer.s(true);
                    // Unlike the left box, the right box also passes its constrained modifier
                    // through c_2.r.
                    l0.r_2 rightModifier = androidx.compose.foundation.layout.c_2.r(m1.p_2.a(modifier, rightRef, ArrowConstraints.TRAILING));
                    I0.M_2 measurePolicy2 = G.p_2.e(alignment, false);
                    int keyHash2 = composer.P;
                    androidx.compose.runtime.CompositionLocalMap locals2 = composer.m();
                    l0.r_2 materialized2 = l0.a_2.d(composer, rightModifier);
                    if (!hasApplier) {
                        Z.c_2.O();
                        throw null;
                    }
                    composer.g0();
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.p0();
                    }
                    Z.c_2.d0(setPolicy, composer, measurePolicy2);
                    Z.c_2.d0(setLocals, composer, locals2);
                    if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.R(), keyHash2)) {
                        l9.s_2.y(keyHash2, composer, keyHash2, setKeyHash);
                    }
                    Z.c_2.d0(setModifier, composer, materialized2);
                    if (!hidden) {
                        String rightLabel = (String) this.third;
                        if (rightLabel != null) {
                            // The right button follows the same compact rule as the left one.
                            l0.r_2 rightButtonModifier = compact
                                    ? androidx.compose.foundation.layout.c_2.l(androidx.compose.foundation.layout.a_2.o(modifier,
                                    0.0f, 0.0f, 8, 0.0f, 11), 36)
                                    : androidx.compose.foundation.layout.c_2.s(androidx.compose.foundation.layout.a_2.o(modifier,
                                    0.0f, 0.0f, 8, 0.0f, 11), null, 3);
                            // The right button passes h1.k.Rtl as its direction and the icon from
                            // u8.b_2.z(); fourth holds its click action.
                            h1.k direction = h1.k.Rtl;
                            String text = compact ? null : rightLabel;
                            ArrowButtons.arrowButton(rightButtonModifier, direction, u8.b_2.z(), text, "Navigate Right", null, null, null, null, 0L,
                                    (Eg.a_2) this.fourth, composer, 24624, 0, 992);
                        }
                    }
                    composer.s(true);
                    composer.c0(733345157);
                    // The non-short-circuit | makes composer.f run for both refs on every run;
                    // with || a change reported for leftRef would skip the check of rightRef.
                    boolean refsChanged = composer.f(leftRef) | composer.f(rightRef);
                    Object rememberedConstraint = composer.R();
                    if (refsChanged || rememberedConstraint == Z.k.a) {
                        // The centre constraint is built from both refs with selector 1 and reused
                        // until either ref is reported changed.
                        rememberedConstraint = new CenterConstraint(leftRef, rightRef, 1);
                        composer.m0(rememberedConstraint);
                    }
                    Eg.k centerConstraint = (Eg.k) rememberedConstraint;
                    composer.s(false);
                    l0.r_2 centerModifier = m1.p_2.a(modifier, centerRef, centerConstraint);
                    j0_2 contentPadding = androidx.compose.material3.O_2.c;
                    // Elevation comes from te.c_2.d(composer), and the two button colours are read
                    // from resource ids through ue.d_2.q.
                    androidx.compose.material3.S_2 elevation = androidx.compose.material3.O_2.b(te.c_2.d(composer), 0, composer, 28);
                    androidx.compose.material3.N_2 colors = androidx.compose.material3.O_2.a(ue.d_2.q(2131099872, composer),
                            ue.d_2.q(2131101263, composer), 0L, composer, 12);
                    M.d_2 shape = M.e_2.a;
                    String label = (String) this.extra;
                    h0.a_2 labelContent = h0.b_2.d(1529791026, new LabelContent(label, 3), composer);
                    // The centre button takes onClick from source, gets false as its third
                    // argument, and renders extra through LabelContent with selector 3.
                    O0_2.a((Eg.a_2) this.source, centerModifier, false, shape, colors, elevation, null, contentPadding, null, labelContent,
                            composer, 805306368, 324);
                    composer.s(false);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
