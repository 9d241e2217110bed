/*
 * Renders the holidays screen as a two-argument composable lambda. On each call it either skips,
 * when the composer allows it, or it reads two state holders, wraps six view-model methods as
 * callback references and passes everything to TextBindingAdapter.HolidayScreen. The only
 * constructor shown sets caseId to 0, so every instance takes that branch. Any other caseId would
 * fall through and return Unit without emitting content.
 */
package app.ads.collect;

import app.ads.ShouldShowAds;
import app.holiday.TextBindingAdapter;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Composable content invoked with (composer, changed): case 0, the holidays screen. Its library
 * case 1 is in ComposeLambdaLibrary and its zodiac screen, case 2, in ComposeLambdaUnbuilt.
 */
public final class ComposeLambda extends Lambda implements Function2 {
    /**
     * Selects the branch in invoke; the constructor shown always sets it to 0.
     */
    public final int caseId;
    /**
     * Holds the HolidayViewModel, cast back on each use to serve as the receiver of every callback
     * reference.
     */
    public final Object content;
    public final Object config;
    public final boolean enabled;
    public final Object state;
    public final Object otherState;

    // Case 0: holiday screen
    public ComposeLambda(boolean enabled, HolidayViewModel viewModel, Function0 config, MutableState state, MutableState other) {
        // Arity 2 matches invoke(composer, changed).
        super(2);
        caseId = 0;
        this.enabled = enabled;
        content = viewModel;
        this.config = config;
        this.state = state;
        otherState = other;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (caseId) {
        // Case 0: holiday screen
        case 0:
            // Skip check: when the changed flags masked with 0xB equal 2 and the composer reports
            // skipping, the previous output is kept and no state is read.
            if ((((Number) changed).intValue() & 0xB) == 2 && ((Composer) composer).getSkipping()) {
                ((Composer) composer).skipToGroupEnd();
            } else {
                // Both state values are read during composition, so a change to either holder
                // makes this content recompose.
                HolidayUiState uiState = (HolidayUiState) ((MutableState) this.state).getValue();
                HolidayFilterState holidayState = (HolidayFilterState) ((MutableState) this.otherState).getValue();
                ShouldShowAds shouldShowAds = ((HolidayViewModel) this.content).getShouldShowAds();
                HolidayViewModel viewModel1 = (HolidayViewModel) this.content;
                // The final argument selects the EventDispatcher branch, 0 to 3, one for each of
                // the four methods taking an argument; the name and JVM signature describe the
                // bound method.
                EventDispatcher yearChangeListener = new EventDispatcher(1, viewModel1, HolidayViewModel.class, "onYearClick", "onYearClick(I)V", 0, 0);
                HolidayViewModel viewModel2 = (HolidayViewModel) this.content;
                EventDispatcher pageScrollListener = new EventDispatcher(1, viewModel2, HolidayViewModel.class, "onPageScrolledTo", "onPageScrolledTo(I)V", 0, 1);
                HolidayViewModel viewModel3 = (HolidayViewModel) this.content;
                EventDispatcher dayClickListener = new EventDispatcher(1, viewModel3, HolidayViewModel.class, "onFestDayItemClick", "onFestDayItemClick(Lcom/velrobex/yunocalendar/revamp/data/model/FestDayItem;)V", 0, 2);
                HolidayViewModel viewModel4 = (HolidayViewModel) this.content;
                EventDispatcher imageClickListener = new EventDispatcher(1, viewModel4, HolidayViewModel.class, "onFestDayItemImageClick", "onFestDayItemImageClick(Lcom/velrobex/yunocalendar/revamp/data/model/FestDayItem;)V", 0, 3);
                HolidayViewModel viewModel5 = (HolidayViewModel) this.content;
                // Region and month filters use DispatchLambda cases 1 and 2, which open the region
                // and month selection dialogs through the view model's host.
                DispatchLambda regionClickListener = new DispatchLambda(0, viewModel5, HolidayViewModel.class, "onRegionFilterClick", "onRegionFilterClick()V", 0, 1);
                HolidayViewModel viewModel6 = (HolidayViewModel) this.content;
                DispatchLambda monthClickListener = new DispatchLambda(0, viewModel6, HolidayViewModel.class, "onMonthFilterClick", "onMonthFilterClick()V", 0, 2);
                // The composer is forwarded so HolidayScreen joins the current composition, and
                // config goes in as its last callback.
                TextBindingAdapter.HolidayScreen(uiState, holidayState, this.enabled, shouldShowAds, yearChangeListener, pageScrollListener, dayClickListener, imageClickListener, regionClickListener, monthClickListener, (Function0) this.config, (Composer) composer, 0, 0);
            }
            return Unit.INSTANCE;

        }
        return Unit.INSTANCE;
    }
}
