/*
 * Builds the navigation graph by registering four destinations on the NavGraphBuilder it receives,
 * each under a fixed route string with its own content lambda. The route strings are the same text
 * held by HomeRoute, YearsRoute, SchedulesRoute and DiscoveryRoute. The constructor's callbacks
 * and flags are only forwarded to the home content, while the view model goes to every
 * destination. Content lambdas are created when the graph is built, so they capture the values
 * held when the builder is constructed.
 */
package app.ui.home;

import androidx.navigation.NavGraphBuilder;

import kotlin.jvm.functions.Function4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.calendar.coroutines.ComposableScreenLambda;
import app.calendar.coroutines.MainViewModel;

import app.ui.content.YearPagerContent;

public final class NavHostBuilder extends Lambda implements Function1 {
    public final MainViewModel viewModel;
    public final boolean isPremium;
    public final Function1 onSelect;
    public final boolean isSelectable;
    public final Function0 onAddClick;
    public final Function0 onSettingsClick;
    /**
     * Content lambdas for the years and schedules destinations, each wrapped in YearPagerContent
     * below.
     */
    public final Function4 yearsContent;
    public final Function2 schedulesContent;

    public NavHostBuilder(MainViewModel viewModel, boolean isPremium, Function1 onSelect,
                          boolean isSelectable, Function0 onAddClick,
                          Function0 onSettingsClick, Function4 yearsContent,
                          Function2 schedulesContent) {
        super(1);
        this.viewModel = viewModel;
        this.isPremium = isPremium;
        this.onSelect = onSelect;
        this.isSelectable = isSelectable;
        this.onAddClick = onAddClick;
        this.onSettingsClick = onSettingsClick;
        this.yearsContent = yearsContent;
        this.schedulesContent = schedulesContent;
    }

    @Override
    public final Object invoke(Object obj) {
        NavGraphBuilder builder = (NavGraphBuilder) obj;
        // Throws if invoked without a graph builder.
        Intrinsics.checkNotNullParameter(builder, "$this$NavHost");
        Function0 function0 = this.onAddClick;
        Function0 function02 = this.onSettingsClick;
        Function1 function1 = this.onSelect;
        // Home is the only destination that gets the premium flag, the selection callback and the
        // add and settings clicks, through HomeComposable.
        C0.c_2.t(builder, "home", null, new h0.a_2(1847253519, true,
                new HomeComposable(this.viewModel, this.isPremium, function1, this.isSelectable, function0, function02)), 254);
        Function4 years = this.yearsContent;
        // Years and schedules both use YearPagerContent and are told apart by their last argument,
        // 1 or 2.
        C0.c_2.t(builder, "years", null, new h0.a_2(-1013903176, true,
                new YearPagerContent(this.viewModel, years, 1)), 254);
        C0.c_2.t(builder, "schedules", null, new h0.a_2(39133591, true,
                new YearPagerContent(this.viewModel, this.schedulesContent, 2)), 254);
        // Discover shows ComposableScreenLambda built with the view model and id 1.
        C0.c_2.t(builder, "discover", null, new h0.a_2(1092170358, true,
                new ComposableScreenLambda(this.viewModel, 1)), 254);
        return Unit.INSTANCE;
    }
}
