/*
 * Supplies three kinds of four-argument composable content. Kind 0 is a lazy-list item that turns
 * the TextSource at a given index into a button label with a remembered click handler. Kinds 1 and
 * 2 are composable destinations bound to a CalendarViewModel; each collects view-model flows into
 * state. Kind 1 feeds year data and pager state to YearPagerScreen.YearPager; kind 2 feeds sync
 * state to SyncScreen.SyncContent.
 */
package app.ui.content;

import app.refs.TwoArgFunctionReference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ads.collect.OneArgFunctionReference;

import app.calendar.coroutines.IndexedClickLambda;
import app.calendar.coroutines.ViewModelEffectLambda;
import app.calendar.coroutines.CalendarDataSourceInitSync;
import app.calendar.coroutines.CalendarViewModel;
import app.calendar.coroutines.YearPagerState;
import app.calendar.coroutines.FlowWrapper;

import app.ui.common.ForwardingCallback;

import app.ui.home.HomeActionsLambda;

import app.ui.year.YearPagerScreen;

import app.util.SyncScreen;

import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;

import android.content.Context;

import androidx.compose.material3.O0_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;

import kotlin.Unit;
import rg.e_2;

public final class YearPagerContent extends Lambda implements Function4 {
    /**
     * Holds a Function1 for kind 0, a Function4 for kind 1 and a Function2 for any other kind. The
     * rg.e_2 given to the first constructor must implement whichever type its kind casts to.
     */
    public final Object callback;
    public final int kind;
    /**
     * Holds a List of TextSource for kind 0 and the CalendarViewModel for every other kind.
     */
    public final Object items;

    public YearPagerContent(CalendarViewModel calendarViewModel, e_2 callback, int i) {
        super(4);
        this.kind = i;
        this.items = calendarViewModel;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                // Fills the scope slot (mask 14) and the index slot (mask 112) only when the
                // caller left them unset. Each gets 4 or 32 when composer.f or composer.d returns
                // true, and 2 or 16 otherwise.
                if ((changed & 14) == 0) {
                    changed |= composer.f(itemScope) ? 4 : 2;
                }
                if ((changed & 112) == 0) {
                    changed |= composer.d(index) ? 32 : 16;
                }
                // The body is skipped only when the masked bits equal 146 (2 + 16 + 128) and
                // composer.G() is true. For example, changed 18 never skips because bit 128 is
                // absent.
                if ((changed & 731) != 146 || !composer.G()) {
                    // Precondition: index must lie within items, or List.get throws.
                    TextSource textSource = (TextSource) ((List) this.items).get(index);
                    int i = ((changed >> 0) & 14) | ((changed >> 0) & 112);
                    composer.d0(511388516);
                    Function1 function1 = (Function1) this.callback;
                    boolean callbackChanged = composer.f(function1);
                    boolean invalid = composer.f(Integer.valueOf(index)) | callbackChanged;
                    Object onClick = composer.R();
                    // The click lambda is rebuilt when the callback or the index changed, or when
                    // the slot still equals Z.k.a. Otherwise the stored instance is reused and
                    // keeps its identity.
                    if (invalid || onClick == Z.k.a) {
                        onClick = new IndexedClickLambda(index, 1, function1);
                        composer.m0(onClick);
                    }
                    composer.s(false);
                    // The two-argument ButtonLabelContent constructor ignores i, so this label
                    // uses the kind-2 style.
                    O0_2.k((Function0) onClick, androidx.compose.foundation.layout.c_2.r(androidx.compose.foundation.layout.c_2.c(l0.o_2.b, 1.0f)), false, null, null, null, null, null, null, h0.b_2.b(-513240028, new ButtonLabelContent(textSource, i), composer), composer, 805306416, 508);
                    break;
                } else {
                    composer.W();
                    break;
                }
            case 1:
                x.g_2 contentScope = (x.g_2) obj;
                androidx.navigation.NavBackStackEntry backStackEntry = (androidx.navigation.NavBackStackEntry) obj2;
                Composer composer2 = (Composer) obj3;
                ((Number) obj4).intValue();
                Intrinsics.f(contentScope, "$this$composable");
                Intrinsics.f(backStackEntry, "it");
                CalendarViewModel calendarViewModel = (CalendarViewModel) this.items;
                Unit unit = Unit.a;
                Hg.a_2.j(unit, null, new ViewModelEffectLambda(calendarViewModel, 6), composer2, 6, 2);
                CalendarViewModel calendarViewModel2 = (CalendarViewModel) this.items;
                State yearDataState = Fa.c_2.r(calendarViewModel2.yearDataFlow, composer2);
                State yearPagerState = Fa.c_2.r(calendarViewModel2.yearPagerStateFlow, composer2);
                FlowWrapper flowWrapper = (FlowWrapper) yearDataState.getValue();
                YearPagerState pagerState = (YearPagerState) yearPagerState.getValue();
                composer2.c0(1259434428);
                Function4 function4 = (Function4) this.callback;
                boolean callbackChanged2 = composer2.f(function4);
                Object remembered = composer2.R();
                // The ForwardingCallback is recreated only when callback changes, so YearPager
                // otherwise receives the same Function4 instance on each recomposition.
                if (callbackChanged2 || remembered == Z.k.a) {
                    remembered = new ForwardingCallback(function4, 3);
                    composer2.m0(remembered);
                }
                Function4 function42 = (Function4) remembered;
                composer2.s(false);
                CalendarViewModel calendarViewModel3 = (CalendarViewModel) this.items;
                // View-model actions reach YearPager as function references bound to this view
                // model, naming loadYear, onActionYearPageScrolledTo and onActionYearPageSwipe by
                // their JVM signatures.
                YearPagerScreen.YearPager(flowWrapper, pagerState, function42, new TwoArgFunctionReference(2, calendarViewModel3, CalendarViewModel.class, "loadYear", "loadYear(IZ)V", 0, 5), new OneArgFunctionReference(1, calendarViewModel3, CalendarViewModel.class, "onActionYearPageScrolledTo", "onActionYearPageScrolledTo(I)V", 0, 17), new OneArgFunctionReference(1, calendarViewModel3, CalendarViewModel.class, "onActionYearPageSwipe", "onActionYearPageSwipe(Lcom/example/planner/uiutil/compose/SwipeDirection;)V", 0, 18), new HomeActionsLambda(calendarViewModel3, 6), composer2, 0);
                return unit;
            default:
                x.g_2 contentScope2 = (x.g_2) obj;
                androidx.navigation.NavBackStackEntry backStackEntry2 = (androidx.navigation.NavBackStackEntry) obj2;
                Composer composer3 = (Composer) obj3;
                ((Number) obj4).intValue();
                Intrinsics.f(contentScope2, "$this$composable");
                Intrinsics.f(backStackEntry2, "it");
                Context context = (Context) composer3.k(AndroidCompositionLocals_androidKt.b);
                Hg.a_2.j(Unit.a, null, new ViewModelEffectLambda((CalendarViewModel) this.items, 7), composer3, 6, 2);
                // Passes the current value of dataSourceInitSyncFlow to SyncContent, together with
                // callback and HomeActionsLambda variant 7.
                SyncScreen.SyncContent((CalendarDataSourceInitSync) Fa.c_2.r(((CalendarViewModel) this.items).dataSourceInitSyncFlow, composer3).getValue(), (Function2) this.callback, new HomeActionsLambda((CalendarViewModel) this.items, 7), composer3, 0);
                return Unit.a;
        }
        return Unit.a;
    }

    /**
     * Forces kind 0 whatever i is, so this overload serves list items only.
     */
    public YearPagerContent(List list, Function1 function1, int i) {
        super(4);
        this.kind = 0;
        this.items = list;
        this.callback = function1;
    }
}
