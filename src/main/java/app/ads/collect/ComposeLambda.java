package app.ads.collect;

import androidx.compose.material3.J_2;
import androidx.compose.material3.O0_2;
import androidx.compose.material3.Q0_2;
import androidx.compose.material3.Y2_2;
import androidx.compose.material3.l0_2;

import app.ads.ComposableSlot;
import app.ads.ShouldShowAds;
import app.holiday.TextBindingAdapter;
import app.interactive.screen.SlotContentLambda;
import app.interactive2.ZodiacContent;
import app.scaffold.ScaffoldSlotLambda;
import app.theme.ColorUtils;
import compose.graphics.ColorPalette;
import androidx.compose.runtime.internal.ComposableLambda;
import compose.lambdas.ComposableLambdas;
import compose.layout.LayoutScope;
import compose.runtime.AppScope;
import androidx.compose.runtime.Composer;
import compose.runtime.CompositionFunctions;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import jvm.LambdaFunction0;

/**
 * Composable content invoked with (composer, changed). The constructor used fixes caseId to 0, 1
 * or 2. Each case casts the same fields to different types, so every field must hold the type its
 * case expects.
 */
public final class ComposeLambda extends LambdaFunction0 implements Function2 {
    public final int caseId;
    public final Object content;
    public final Object config;
    public final boolean enabled;
    public final Object state;
    public final Object otherState;

    // Case 0: holiday screen
    public ComposeLambda(boolean enabled, HolidayViewModel viewModel, Function0 config, MutableState state, MutableState other) {
        super(2);
        caseId = 0;
        this.enabled = enabled;
        content = viewModel;
        this.config = config;
        this.state = state;
        otherState = other;
    }

    /**
     * For case 1, content is the leading slot, otherState the main slot, state the trailing slot
     * and config the colour set. content and state may be null, and their slots are then left out.
     */
    public ComposeLambda(Function2 content, Q0_2 config, boolean enabled, Function2 state, Function2 other) {
        super(2);
        this.caseId = 1;
        this.content = content;
        this.config = config;
        this.enabled = enabled;
        this.state = state;
        this.otherState = other;
    }

    /**
     * For case 2, state and content are shared by all three slots passed to J_2.b, and otherState
     * reaches only the third slot.
     */
    public ComposeLambda(MutableState state, AppScope content, boolean enabled, Function0 config, AppScope other) {
        super(2);
        this.caseId = 2;
        this.state = state;
        this.content = content;
        this.enabled = enabled;
        this.config = config;
        this.otherState = other;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (caseId) {
        // Case 0: holiday screen
        case 0:
            // When the changed bits report no changed input and the composer is skipping, the
            // whole group is skipped and nothing is rebuilt. Case 1 uses mask 3 instead of 0xB.
            if ((((Number) changed).intValue() & 0xB) == 2 && ((Composer) composer).getSkipping()) {
                ((Composer) composer).skipToGroupEnd();
            } else {
                HolidayUiState uiState = (HolidayUiState) ((MutableState) this.state).getValue();
                HolidayFilterState holidayState = (HolidayFilterState) ((MutableState) this.otherState).getValue();
                ShouldShowAds shouldShowAds = ((HolidayViewModel) this.content).getShouldShowAds();
                HolidayViewModel viewModel1 = (HolidayViewModel) this.content;
                // The last constructor argument picks the handler inside each dispatcher. All
                // listeners are created again on every recomposition that is not skipped.
                EventDispatcher yearChangeListener = new EventDispatcher(1, viewModel1, HolidayViewModel.class, "onYearClick", "onYearClick(I)V", 0, 0);
                HolidayViewModel viewModel2 = (HolidayViewModel) this.content;
                EventDispatcher pageScrollListener = new EventDispatcher(1, viewModel2, HolidayViewModel.class, "onPageScrolledTo", "onPageScrolledTo(I)V", 0, 1);
                HolidayViewModel viewModel3 = (HolidayViewModel) this.content;
                EventDispatcher dayClickListener = new EventDispatcher(1, viewModel3, HolidayViewModel.class, "onFestDayItemClick", "onFestDayItemClick(Lcom/velrobex/yunocalendar/revamp/data/model/FestDayItem;)V", 0, 2);
                HolidayViewModel viewModel4 = (HolidayViewModel) this.content;
                EventDispatcher imageClickListener = new EventDispatcher(1, viewModel4, HolidayViewModel.class, "onFestDayItemImageClick", "onFestDayItemImageClick(Lcom/velrobex/yunocalendar/revamp/data/model/FestDayItem;)V", 0, 3);
                HolidayViewModel viewModel5 = (HolidayViewModel) this.content;
                // In DispatchLambda, case 1 opens the region picker and case 2 the month picker.
                // Both show nothing unless the view model has a host.
                DispatchLambda regionClickListener = new DispatchLambda(0, viewModel5, HolidayViewModel.class, "onRegionFilterClick", "onRegionFilterClick()V", 0, 1);
                HolidayViewModel viewModel6 = (HolidayViewModel) this.content;
                DispatchLambda monthClickListener = new DispatchLambda(0, viewModel6, HolidayViewModel.class, "onMonthFilterClick", "onMonthFilterClick()V", 0, 2);
                TextBindingAdapter.HolidayScreen(uiState, holidayState, this.enabled, shouldShowAds, yearChangeListener, pageScrollListener, dayClickListener, imageClickListener, regionClickListener, monthClickListener, (Function0) this.config, (Composer) composer, 0, 0);
            }
            return Unit.INSTANCE;

        case 1:
            if ((((Number) changed).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                ((Composer) composer).skipToGroupEnd();
            } else {
                ((Composer) composer).startReplaceableGroup(1426260804);
                boolean enabled = this.enabled;
                Q0_2 colors = (Q0_2) this.config;
                Function2 leadingContent = (Function2) this.content;
                if (leadingContent != null) {
                    CompositionLocal contentColor = l0_2.a;
                    ((Composer) composer).startReplaceableGroup(-395881771);
                    // Each slot picks its colour from enabled: leading uses b or e, main uses a or
                    // d, trailing uses c or f.
                    long leadingColor = enabled ? colors.b : colors.e;
                    ((Composer) composer).end(false);
                    CompositionFunctions.CompositionLocalProvider(
                            contentColor.provides(new ColorPalette(leadingColor)),
                            ComposableLambdas.rememberComposableLambda(2035552199, new ComposableSlot(leadingContent, 6), (Composer) composer),
                            (Composer) composer,
                            56
                    );
                }
                ((Composer) composer).end(false);
                CompositionLocal contentColor = l0_2.a;
                ((Composer) composer).startReplaceableGroup(-1023108655);
                long mainColor = enabled ? colors.a : colors.d;
                // Only the main colour goes through rememberUpdatedState; the leading and trailing
                // colours are provided directly.
                MutableState mainColorState = CompositionFunctions.rememberUpdatedState(new ColorPalette(mainColor), (Composer) composer);
                ((Composer) composer).end(false);
                ProvidedValue mainColorValue = contentColor.provides(mainColorState.getValue());
                LayoutScope scope = LayoutScope.INSTANCE;
                Function2 mainContent = (Function2) this.otherState;
                Function2 trailingContent = (Function2) this.state;
                CompositionFunctions.CompositionLocalProvider(
                        mainColorValue,
                        ComposableLambdas.rememberComposableLambda(-1728894036, new SlotContentLambda(scope, leadingContent, trailingContent, mainContent, 9), (Composer) composer),
                        (Composer) composer,
                        56
                );
                if (trailingContent != null) {
                    ((Composer) composer).startReplaceableGroup(-892832569);
                    long trailingColor = enabled ? colors.c : colors.f;
                    ((Composer) composer).end(false);
                    CompositionFunctions.CompositionLocalProvider(
                            contentColor.provides(new ColorPalette(trailingColor)),
                            ComposableLambdas.rememberComposableLambda(580312062, new ComposableSlot(trailingContent, 7), (Composer) composer),
                            (Composer) composer,
                            56
                    );
                }
            }
            return Unit.INSTANCE;

        default:
            if ((((Number) changed).intValue() & 0xB) == 2 && ((Composer) composer).getSkipping()) {
                ((Composer) composer).skipToGroupEnd();
            } else {
                Y2_2 topBarColors = O0_2.y(ColorUtils.getBackgroundColor((Composer) composer), (Composer) composer, 0);
                ComposableLambda topBarContent = ComposableLambdas.composableLambda(2015074693, new androidx.compose.ui.window.k((MutableState) this.state, (AppScope) this.content), (Composer) composer);
                // The top bar, body and third slot share the same state and content, so a change
                // to state reaches all three.
                ComposableLambda bodyContent = ComposableLambdas.composableLambda(-566592317, new ZodiacContent(this.enabled, (Function0) this.config, (MutableState) this.state, (AppScope) this.content), (Composer) composer);
                ComposableLambda fabContent = ComposableLambdas.composableLambda(1249649594, new ScaffoldSlotLambda((AppScope) this.content, (MutableState) this.state, (AppScope) this.otherState), (Composer) composer);
                J_2.b(topBarContent, null, bodyContent, fabContent, null, topBarColors, (Composer) composer, 3462, 82);
            }
            return Unit.INSTANCE;
        }
    }
}
