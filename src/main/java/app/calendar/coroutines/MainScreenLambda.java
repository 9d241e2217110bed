/*
 * Stores every argument of one MainScreen call so that the call can be repeated. When invoked with
 * a Composer, it calls MainScreenKt.MainScreen again with the same view model, controllers, flags,
 * callbacks, data and int words. The class has no logic of its own, and all screen behaviour lives
 * in MainScreen. Because the fields are fixed at construction, a repeated call uses the references
 * captured then, not any newer ones the caller may hold.
 */
package app.calendar.coroutines;

import androidx.compose.runtime.Composer;

import app.calendar.CalendarState;
import app.preferences.UserPreferences;
import app.ui.main.MainScreenKt;

import com.velrobex.auth.YunoUser;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MainScreenLambda extends Lambda implements Function2 {
    public final String $currentRoute;
    public final UserPreferences $userPreferences;
    public final List $tabs;
    public final YunoUser $currentUser;
    /**
     * These four ints are handed back to MainScreen in the order changed, changed1, changed2,
     * default, matching its last four parameters.
     */
    public final int $$changed;
    public final int $$default;
    public final int $$changed1;
    public final int $$changed2;
    public final androidx.compose.material3.SnackbarHostState $snackbarHostState;
    public final Function0 $onTabSelected;
    public final Function1 $onDateSelected;
    public final Function1 $onEventClick;
    public final Function1 $onSettingsClick;
    public final Function2 $onBackPressed;
    public final Function1 $onMoreInfoClick;
    public final Function1 $onFlightSearchClick;
    public final Function0 $onAlmanacClick;
    public final Function1 $onDrawerItemClick;
    public final Function0 $onRouteChanged;
    public final Function0 $onNavigateUp;
    public final MainViewModel $mainViewModel;
    public final boolean $isDrawerEnabled;
    public final CalendarState $calendarState;
    public final androidx.navigation.NavHostController $navController;
    public final boolean $isBottomBarVisible;
    public final androidx.navigation.NavHostController $rootNavController;

    /**
     * The constructor parameters follow MainScreen's argument order, not the order in which the
     * fields are declared. For example, function02 is stored as onNavigateUp and str as
     * currentRoute. A new argument therefore has to be added at the matching position in the
     * constructor, the field assignments and the call.
     */
    public MainScreenLambda(MainViewModel mainViewModel, androidx.navigation.NavHostController navController,
                            androidx.navigation.NavHostController rootNavController, boolean z, boolean z2,
                            androidx.compose.material3.SnackbarHostState snackbarHostState, Function0 function0, Function0 function02,
                            Function1 function1, Function1 function12, Function1 function13, Function2 function2,
                            Function1 function14, Function1 function15, Function0 function03,
                            Function1 function16, UserPreferences userPreferences, List list, YunoUser yunoUser,
                            CalendarState calendarState, String str, Function0 function04, int i, int i2, int i3,
                            int i4) {
        super(2);
        this.$mainViewModel = mainViewModel;
        this.$navController = navController;
        this.$rootNavController = rootNavController;
        this.$isDrawerEnabled = z;
        this.$isBottomBarVisible = z2;
        this.$snackbarHostState = snackbarHostState;
        this.$onTabSelected = function0;
        this.$onNavigateUp = function02;
        this.$onDateSelected = function1;
        this.$onEventClick = function12;
        this.$onSettingsClick = function13;
        this.$onBackPressed = function2;
        this.$onMoreInfoClick = function14;
        this.$onFlightSearchClick = function15;
        this.$onAlmanacClick = function03;
        this.$onDrawerItemClick = function16;
        this.$userPreferences = userPreferences;
        this.$tabs = list;
        this.$currentUser = yunoUser;
        this.$calendarState = calendarState;
        this.$currentRoute = str;
        this.$onRouteChanged = function04;
        this.$$changed = i;
        this.$$changed1 = i2;
        this.$$changed2 = i3;
        this.$$default = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only the first word gets its lowest bit set before Z.c_2.h0: 6 becomes 7, and 7 stays 7.
        // The other two words go to h0 unchanged, and default bypasses h0 entirely.
        int $this$updateChangedFlags = Z.c_2.h0($$changed | 1);
        int $this$updateChangedFlags2 = Z.c_2.h0($$changed1);
        int $this$updateChangedFlags3 = Z.c_2.h0($$changed2);
        String str = this.$currentRoute;
        Function0 function0 = this.$onRouteChanged;
        // The argument order must match MainScreen exactly, because several neighbouring
        // parameters share a function type and a swapped pair would still compile.
        MainScreenKt.MainScreen($mainViewModel, $navController, $rootNavController,
                $isDrawerEnabled, $isBottomBarVisible, $snackbarHostState,
                $onTabSelected, $onNavigateUp, $onDateSelected, $onEventClick,
                $onSettingsClick, $onBackPressed, $onMoreInfoClick, $onFlightSearchClick,
                $onAlmanacClick, $onDrawerItemClick, $userPreferences, $tabs,
                $currentUser, $calendarState, str, function0, composer,
                $this$updateChangedFlags, $this$updateChangedFlags2, $this$updateChangedFlags3, $$default);
        return Unit.INSTANCE;
    }
}
