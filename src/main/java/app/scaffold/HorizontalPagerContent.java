/*
 * Page content for a horizontal pager that shows a placeholder until the page is flagged visible,
 * and the real page after that. Each call remembers a visible flag that starts false. It builds a
 * PageVisibilityEffect from the pager state, the latest page index and that flag, and passes it to
 * LaunchedEffect. Once the flag reads true, PageContent is drawn with the current page, the stored
 * callbacks, the host, and lambdas built on the two result holders.
 */
package app.scaffold;

import androidx.compose.foundation.layout.SizeKt;

import components.ScreenComponents;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import jvm.FlowResultHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.calendar.coroutines.HostActivity;
import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.foundation.pager.PagerState;
import runtime.ComposeRuntime;
import androidx.compose.runtime.Composer;
import runtime.ComposerCompanion;
import androidx.compose.runtime.MutableState;
import runtime.RuntimeMarker;
import runtime.SnapshotMutableState;
import shared.IndexedLambda;
import util.ResultKt;

public final class HorizontalPagerContent extends Lambda implements Function4 {
    public final PagerState $pagerState;
    public final boolean $changed;
    public final boolean $changed1;
    public final Function0 $onClose;
    public final Function1 $onSelected;
    public final Function1 $uiEvent;
    public final HostActivity $host;
    public final FlowResultHolder $resultHolder;
    public final FlowResultHolder $resultHolder1;

    public HorizontalPagerContent(PagerState pagerState, boolean z10, boolean z11, Function0 function0, Function1 function1, Function1 function12, HostActivity hostActivity, FlowResultHolder flowResultHolder, FlowResultHolder flowResultHolder2) {
        super(4);
        this.$pagerState = pagerState;
        this.$changed = z10;
        this.$changed1 = z11;
        this.$onClose = function0;
        this.$onSelected = function1;
        this.$uiEvent = function12;
        this.$host = hostActivity;
        this.$resultHolder = flowResultHolder;
        this.$resultHolder1 = flowResultHolder2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        PagerScope pagerScope = (PagerScope) obj;
        // Index of the page being composed. The fourth argument is read as a number and then not
        // used.
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(pagerScope, "$this$HorizontalPager");
        // The index is wrapped in state. The effect below receives that state, and its value is
        // read again when the page is drawn.
        MutableState pageState = ComposeRuntime.rememberUpdatedState(intValue, composer);
        composer.startReplaceGroup(890068515);
        Object visibleValue = composer.rememberedValue();
        RuntimeMarker empty = ComposerCompanion.Empty;
        // Empty means nothing is stored in this slot yet, so the false flag is created on first
        // composition and reused on later ones.
        if (visibleValue == empty) {
            visibleValue = ComposeRuntime.mutableStateOf(Boolean.FALSE, RuntimeMarker.structuralPolicy);
            composer.updateRememberedValue(visibleValue);
        }
        SnapshotMutableState visible = (SnapshotMutableState) visibleValue;
        composer.end(false);
        Unit unit = Unit.INSTANCE;
        composer.startReplaceGroup(890071400);
        // Bitwise OR instead of || makes both changed calls run, so the composer records both keys
        // on every pass.
        boolean changed = composer.changed(this.$pagerState) | composer.changed(pageState);
        Object effectValue = composer.rememberedValue();
        // A new effect object is stored when either key changed or on first composition; otherwise
        // the remembered one is reused.
        if (changed || effectValue == empty) {
            PageVisibilityEffect pageVisibilityEffect = new PageVisibilityEffect(this.$pagerState, pageState, 1, visible, null);
            composer.updateRememberedValue(pageVisibilityEffect);
            effectValue = pageVisibilityEffect;
        }
        Function2 effect = (Function2) effectValue;
        composer.end(false);
        ComposeRuntime.LaunchedEffect(effect, composer, unit);
        // The two branches open groups with different keys, so the composer keeps the
        // placeholder's slots apart from the page's slots.
        if ((Boolean) visible.getValue()) {
            composer.startReplaceGroup(1822961147);
            // The page drawn is read from the updated state rather than taken from the captured
            // argument.
            int page = ((Number) pageState.getValue()).intValue();
            TimeSecondsLambda timeSecondsLambda = new TimeSecondsLambda(this.$resultHolder, 1);
            IndexedLambda indexedLambda = new IndexedLambda(this.$resultHolder1, 8);
            ScreenComponents.PageContent(this.$changed, this.$changed1, page, timeSecondsLambda, indexedLambda, this.$onClose, this.$onSelected, null, this.$uiEvent, this.$host, composer, 0, 128);
            composer.end(false);
        } else {
            // Until the page becomes visible only a full-size placeholder is shown.
            composer.startReplaceGroup(1823653842);
            ResultKt.PagePlaceholder(SizeKt.FillWholeMaxSize, composer, 6, 0);
            composer.end(false);
        }
        return unit;
    }
}
