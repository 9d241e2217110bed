/*
 * Builds the navigation graph from the NavGraphBuilder receiver. Each route pattern from
 * CalendarRoutes is paired with a ComposableLambdaImpl that wraps a screen lambda, and each pair
 * is passed to C0.c_2.t. All screens share the one CalendarViewModel and nav controller captured
 * here. The other captured callbacks, view models, repository and list are only forwarded to the
 * screens that take them. Two routes declare nullable string arguments; the rest pass null for the
 * argument list.
 */
package app.calendar.coroutines;

import java.util.List;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.navigation.NavGraphBuilder;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ads.display.AdsDisplayInvalidator;
import date.DateViewModel;
import message.MessageRepository;
import reminder.ReminderViewModel;
import routes.CalendarRoutes;
import routes.Route;
import sheet.ReminderSheetLambda;

/**
 * The constructor captures all values; invoke only reads them and never replaces any.
 */
public final class MainNavGraphBuilder extends Lambda implements Function1 {
    public final CalendarViewModel viewModel;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final AdsDisplayInvalidator adsDisplayInvalidator;
    public final Function0 calendarAction;
    public final Function2 calendarPairAction;
    public final Function0 calendarSecondAction;
    public final androidx.navigation.NavHostController navController;
    public final Function0 dayAction;
    public final Function1 firstDayItemAction;
    public final Function1 secondDayItemAction;
    public final Function1 thirdDayItemAction;
    public final Function1 fourthDayItemAction;
    public final Function1 fifthDayItemAction;
    public final Function0 daySecondAction;
    public final ReminderViewModel reminderViewModel;
    public final MessageRepository messageRepository;
    public final ReminderViewModel secondaryReminderViewModel;
    public final DateViewModel dateViewModel;
    /**
     * items is handed unchanged to both notes screens and the note sheet.
     */
    public final List items;

    public MainNavGraphBuilder(CalendarViewModel calendarViewModel, boolean primaryFlag, boolean secondaryFlag, AdsDisplayInvalidator adsDisplayInvalidator, Function0 calendarAction, Function2 calendarPairAction, Function0 calendarSecondAction, androidx.navigation.NavHostController navController, Function0 dayAction, Function1 firstDayItemAction, Function1 secondDayItemAction, Function1 thirdDayItemAction, Function1 fourthDayItemAction, Function1 fifthDayItemAction, Function0 daySecondAction, ReminderViewModel reminderViewModel, MessageRepository messageRepository, ReminderViewModel secondaryReminderViewModel, DateViewModel dateViewModel, List list) {
        super(1);
        this.viewModel = calendarViewModel;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.adsDisplayInvalidator = adsDisplayInvalidator;
        this.calendarAction = calendarAction;
        this.calendarPairAction = calendarPairAction;
        this.calendarSecondAction = calendarSecondAction;
        this.navController = navController;
        this.dayAction = dayAction;
        this.firstDayItemAction = firstDayItemAction;
        this.secondDayItemAction = secondDayItemAction;
        this.thirdDayItemAction = thirdDayItemAction;
        this.fourthDayItemAction = fourthDayItemAction;
        this.fifthDayItemAction = fifthDayItemAction;
        this.daySecondAction = daySecondAction;
        this.reminderViewModel = reminderViewModel;
        this.messageRepository = messageRepository;
        this.secondaryReminderViewModel = secondaryReminderViewModel;
        this.dateViewModel = dateViewModel;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        NavGraphBuilder navGraphBuilder = (NavGraphBuilder) obj;
        Intrinsics.checkNotNullParameter(navGraphBuilder, "$this$NavHost");
        // The main route's screen gets only the view model, through CalendarNavCallbacksLambda
        // kind 0.
        String mainRoute = CalendarRoutes.main.route;
        CalendarViewModel calendarViewModel = this.viewModel;
        C0.c_2.t(navGraphBuilder, mainRoute, null, new ComposableLambdaImpl(-1460813988, true, new CalendarNavCallbacksLambda(calendarViewModel, 0)), 254);
        String calendarRoute = CalendarRoutes.calendar.route;
        C0.c_2.t(navGraphBuilder, calendarRoute, null, new ComposableLambdaImpl(-575073709, true, new CalendarRouteContent(calendarViewModel, this.primaryFlag, this.secondaryFlag, this.adsDisplayInvalidator, this.calendarAction, this.calendarPairAction, this.calendarSecondAction, this.navController)), 254);
        Route monthRoute = CalendarRoutes.month;
        // Month routes differ by segment count. The base plus {year}/{data} shows
        // YearRouteContent, and the same plus /{dayOfMonth} shows MonthRouteContent with the day
        // callbacks. For example, a path with three segments after the month base matches the day
        // route, and one with two matches the shorter route.
        String monthDataRoute = monthRoute.route + "/{year}/{data}";
        C0.c_2.t(navGraphBuilder, monthDataRoute, null, new ComposableLambdaImpl(-353162028, true, new YearRouteContent(this.primaryFlag, this.secondaryFlag, calendarViewModel, this.navController)), 254);
        String dayRoute = monthRoute.route + "/{year}/{data}/{dayOfMonth}";
        // Nullable "dayOfMonth" argument; the default type is used when no type is set
        androidx.navigation.NavType defaultType = androidx.navigation.NavType.Companion.getStringType();
        androidx.navigation.NavArgumentBuilder dayArgument = new androidx.navigation.NavArgumentBuilder();
        dayArgument.setType(defaultType);
        dayArgument.setNullable(true);
        androidx.navigation.NavType dayType = dayArgument.getType();
        // getType returns the string type just set, so dayOfMonth becomes a nullable string with
        // no default value present.
        androidx.navigation.NavArgument dayNavArgument = new androidx.navigation.NavArgument(dayType == null ? defaultType : dayType, dayArgument.getNullable(), null, false, false);
        List dayArguments = CollectionsKt.listOf(new androidx.navigation.NamedNavArgument("dayOfMonth", dayNavArgument));
        // Only this call and the message route pass an argument list, and both end with 252 where
        // the others end with 254.
        C0.c_2.t(navGraphBuilder, dayRoute, dayArguments, new ComposableLambdaImpl(-131250347, true, new MonthRouteContent(this.primaryFlag, this.dayAction, this.firstDayItemAction, this.secondDayItemAction, this.thirdDayItemAction, this.fourthDayItemAction, this.fifthDayItemAction, this.daySecondAction, calendarViewModel, this.navController)), 252);
        String pagesRoute = CalendarRoutes.pages.route;
        // The five page routes share CalendarPageLambda and differ only in its kind: pages is 1,
        // yearPages with {year} is 2, and with {year}/{date} is 3. datePages with {year} is 4, and
        // with {year}/{date} is 0.
        C0.c_2.t(navGraphBuilder, pagesRoute, null, new ComposableLambdaImpl(90661334, true, new CalendarPageLambda(this.primaryFlag, calendarViewModel, this.navController, 1)), 254);
        Route yearPages = CalendarRoutes.yearPages;
        String yearPagesYearRoute = yearPages.route + "/{year}";
        C0.c_2.t(navGraphBuilder, yearPagesYearRoute, null, new ComposableLambdaImpl(312573015, true, new CalendarPageLambda(this.primaryFlag, calendarViewModel, this.navController, 2)), 254);
        String yearPagesDateRoute = yearPages.route + "/{year}/{date}";
        C0.c_2.t(navGraphBuilder, yearPagesDateRoute, null, new ComposableLambdaImpl(534484696, true, new CalendarPageLambda(this.primaryFlag, calendarViewModel, this.navController, 3)), 254);
        Route datePages = CalendarRoutes.datePages;
        String datePagesYearRoute = datePages.route + "/{year}";
        C0.c_2.t(navGraphBuilder, datePagesYearRoute, null, new ComposableLambdaImpl(756396377, true, new CalendarPageLambda(this.primaryFlag, calendarViewModel, this.navController, 4)), 254);
        String datePagesDateRoute = datePages.route + "/{year}/{date}";
        C0.c_2.t(navGraphBuilder, datePagesDateRoute, null, new ComposableLambdaImpl(978308058, true, new CalendarPageLambda(this.primaryFlag, calendarViewModel, this.navController, 0)), 254);
        String messageRoute = CalendarRoutes.message.route + "?message={message}";
        // Nullable "message" argument without an explicit type
        androidx.navigation.NavArgumentBuilder messageArgument = new androidx.navigation.NavArgumentBuilder();
        messageArgument.setNullable(true);
        // messageType is null, so the conditional picks defaultType and message becomes a nullable
        // string like dayOfMonth. It is read from the ?message= query part, so a path may omit it.
        androidx.navigation.NavType messageType = null;
        androidx.navigation.NavArgument messageNavArgument = new androidx.navigation.NavArgument(messageType == null ? defaultType : messageType, messageArgument.getNullable(), null, false, false);
        List messageArguments = CollectionsKt.listOf(new androidx.navigation.NamedNavArgument("message", messageNavArgument));
        // MessageRouteLambda kind 0 gets the primary reminder view model and the message
        // repository. The notes routes use another constructor with the secondary reminder view
        // model, the date view model and items.
        C0.c_2.t(navGraphBuilder, messageRoute, messageArguments, new ComposableLambdaImpl(1200219739, true, new MessageRouteLambda(calendarViewModel, this.reminderViewModel, this.messageRepository, this.navController, 0)), 252);
        String notesRoute = CalendarRoutes.notes.route;
        // The plain notes route and the year variant below build identical screen lambdas, each
        // under its own composable key.
        C0.c_2.t(navGraphBuilder, notesRoute, null, new ComposableLambdaImpl(245789767, true, new MessageRouteLambda(this.secondaryReminderViewModel, calendarViewModel, this.dateViewModel, this.items)), 254);
        // A year's notes (CalendarNavigator.navigateToNotes: "notes/<year>") open the same notes list.
        C0.c_2.t(navGraphBuilder, notesRoute + "/{year}", null, new ComposableLambdaImpl(245789768, true, new MessageRouteLambda(this.secondaryReminderViewModel, calendarViewModel, this.dateViewModel, this.items)), 254);
        String noteSheetRoute = CalendarRoutes.noteSheet.route;
        // The note sheet uses ReminderSheetLambda kind 1 with the same notes inputs plus the nav
        // controller.
        C0.c_2.t(navGraphBuilder, noteSheetRoute, null, new ComposableLambdaImpl(467701448, true, new ReminderSheetLambda(this.secondaryReminderViewModel, calendarViewModel, this.dateViewModel, this.items, this.navController, 1)), 254);
        String reminderSettingsRoute = CalendarRoutes.reminderSettings.route;
        // Reminder settings and note settings use ReminderSettingsLambda kinds 0 and 1, each with
        // its own reminder view model. MainActivityActions code 2 navigates to the reminder
        // settings route.
        C0.c_2.t(navGraphBuilder, reminderSettingsRoute, null, new ComposableLambdaImpl(689613129, true, new ReminderSettingsLambda(this.reminderViewModel, calendarViewModel, this.navController, 0)), 254);
        String noteSettingsRoute = CalendarRoutes.noteSettings.route;
        C0.c_2.t(navGraphBuilder, noteSettingsRoute, null, new ComposableLambdaImpl(911524810, true, new ReminderSettingsLambda(this.secondaryReminderViewModel, calendarViewModel, this.navController, 1)), 254);
        String todayRoute = CalendarRoutes.today.route;
        // Today and today list differ only in TodayLambda's first argument, 0 or 1.
        C0.c_2.t(navGraphBuilder, todayRoute, null, new ComposableLambdaImpl(1133436491, true, new TodayLambda(0, this.navController, calendarViewModel)), 254);
        String todayListRoute = CalendarRoutes.todayList.route;
        C0.c_2.t(navGraphBuilder, todayListRoute, null, new ComposableLambdaImpl(1355348172, true, new TodayLambda(1, this.navController, calendarViewModel)), 254);
        return Unit.INSTANCE;
    }
}
