/*
 * Composes the app's main shell: a modal drawer around a Scaffold whose top bar opens the drawer,
 * whose bottom bar switches among the tab routes and whose body is a NavHost with the tab screens,
 * the settings pages and the routes MainNavGraphBuilder adds. The drawer gestures, the menu button
 * and the bottom bar each need both the caller's flag and the matching MainViewModel flow to be
 * true. User actions leave through the callback parameters. The view model learns of destination
 * changes through a listener that stays registered on navController for as long as this
 * composition uses that controller.
 */
package app.ui.main

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Event
import androidx.compose.material.icons.filled.Explore
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.calendar.coroutines.DestinationChangeListener
import app.calendar.coroutines.DrawerToggleAction
import androidx.compose.foundation.clickable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import app.calendar.CalendarState
import app.calendar.coroutines.MainViewModel
import app.preferences.UserPreferences
import app.ui.home.DiscoveryRoute
import app.ui.home.HomeRoute
import app.ui.home.NavRoute
import app.ui.home.SchedulesRoute
import app.ui.home.YearsRoute
import com.velrobex.auth.YunoUser
import com.velrobex.yunocalendar.R
import kotlinx.coroutines.launch
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ads.display.AdsDisplayInvalidator
import app.calendar.coroutines.CalendarViewModel
import app.calendar.coroutines.MainNavGraphBuilder
import date.DateViewModel
import message.MessageRepository
import reminder.ReminderViewModel
import routes.CalendarRoutes
import year.YearScreen

/** The drawer's items, in their order; [MainScreen]'s onDrawerItemClick gets the index. */
val DRAWER_ITEMS = listOf(
    R.string.drawer_account, R.string.drawer_holidays, R.string.drawer_birthdays,
    R.string.drawer_reminder_settings, R.string.drawer_refer_a_friend, R.string.drawer_settings, R.string.notes,
    R.string.drawer_more_info,
)

/**
 * The main screen: a drawer (the user and the app's sections), a top bar, the bottom bar of the
 * [tabs] and the navigation graph of the tabs and the calendar routes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainScreen(
    mainViewModel: MainViewModel,
    navController: NavHostController,
    rootNavController: NavHostController,
    isDrawerEnabled: Boolean,
    isBottomBarVisible: Boolean,
    snackbarHostState: SnackbarHostState,
    onTabSelected: () -> Unit,
    onNavigateUp: () -> Unit,
    onDateSelected: (Any?) -> Unit,
    onEventClick: (Any?) -> Unit,
    onSettingsClick: (Any?) -> Unit,
    onBackPressed: (Any?, Any?) -> Unit,
    onMoreInfoClick: (Any?) -> Unit,
    onFlightSearchClick: (Any?) -> Unit,
    onAlmanacClick: () -> Unit,
    onDrawerItemClick: (Any?) -> Unit,
    userPreferences: UserPreferences,
    tabs: List<*>,
    currentUser: YunoUser?,
    calendarState: CalendarState,
    currentRoute: String,
    onRouteChanged: () -> Unit = {},
) {
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    val entry by navController.currentBackStackEntryAsState()
    // Before the back stack has an entry the route falls back to currentRoute, so the bottom bar
    // can still mark a tab on the first composition.
    val route = entry?.destination?.route ?: currentRoute
    // The destination's route, and whether the drawer was composed for a tab other than home.
    val currentTab = remember { mutableStateOf(currentRoute) }
    // remember keeps these two state objects the same across recompositions, so the listener added
    // below keeps pointing at the live state.
    val shouldComposeDrawer = remember { mutableStateOf(false) }
    // Keyed on navController: a new controller disposes the old listener and registers a fresh one
    // on the new controller, and leaving composition removes it.
    DisposableEffect(navController) {
        val listener = DestinationChangeListener(mainViewModel, currentTab, shouldComposeDrawer)
        navController.addOnDestinationChangedListener(listener)
        onDispose { navController.removeOnDestinationChangedListener(listener) }
    }
    // What the calendar routes are given besides the main view model.
    val adsDisplayInvalidator = remember { AdsDisplayInvalidator(mainViewModel.calendarDataManager.adsPreferences) }
    // The distinct keys give two separate ReminderViewModel instances in the same store; without
    // them both calls would return one shared instance of the class.
    val reminderViewModel = viewModel(key = "reminders") { ReminderViewModel() }
    val noteReminderViewModel = viewModel(key = "notes") { ReminderViewModel() }
    val dateViewModel = viewModel { DateViewModel() }
    // One repository lives for as long as this screen stays in composition and is rebuilt when it
    // re-enters.
    val messageRepository = remember { MessageRepository() }
    // These flows are collected only while the lifecycle is at least STARTED, so the drawer and
    // bottom-bar flags can lag while the screen is in the background.
    val drawerEnabled by mainViewModel.drawerEnabled.collectAsStateWithLifecycle()
    val bottomBarVisible by mainViewModel.bottomBarVisible.collectAsStateWithLifecycle()
    // The menu button's flow (its interstitial first, if one shows) ends in the drawer opening.
    val drawerOpenRequests by mainViewModel.drawerOpenRequests.collectAsStateWithLifecycle()
    // The effect restarts on every new count, so each increase opens the drawer once: 0 to 1 opens
    // it, and 1 to 2 opens it again. The starting value 0 does nothing, and an unchanged count
    // does not reopen the drawer.
    LaunchedEffect(drawerOpenRequests) { if (drawerOpenRequests > 0) drawerState.open() }
    ModalNavigationDrawer(
        drawerState = drawerState,
        gesturesEnabled = isDrawerEnabled && drawerEnabled,
        drawerContent = {
            ModalDrawerSheet {
                // The header shows the user's name, or the sign-in label when currentUser is null,
                // and tapping it runs DrawerToggleAction.
                Text(currentUser?.name ?: stringResource(R.string.drawer_sign_in), Modifier.clickable { DrawerToggleAction(mainViewModel, scope, drawerState).invoke() }.padding(16.dp))
                // The index handed to onDrawerItemClick is the item's position in DRAWER_ITEMS,
                // for example 5 for settings, so reordering that list changes what each index
                // means. The drawer's close is launched and the callback runs at once, without
                // waiting for the close animation to finish.
                DRAWER_ITEMS.forEachIndexed { index, label ->
                    NavigationDrawerItem(
                        label = { Text(stringResource(label)) },
                        selected = false,
                        onClick = {
                            scope.launch { drawerState.close() }
                            onDrawerItemClick(index)
                        },
                    )
                }
            }
        },
    ) {
        // The Scaffold's padding reaches the NavHost, so no screen draws under the top or bottom
        // bar.
        Scaffold(
            snackbarHost = { SnackbarHost(snackbarHostState) },
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.app_name)) },
                    navigationIcon = {
                        IconButton(onClick = { DrawerToggleAction(drawerState, scope, mainViewModel).invoke() }, enabled = isDrawerEnabled && drawerEnabled) {
                            Icon(Icons.Filled.Menu, stringResource(R.string.menu))
                        }
                    },
                )
            },
            bottomBar = {
                if (isBottomBarVisible && bottomBarVisible) {
                    // The bar is shown only when both isBottomBarVisible and the view model's
                    // bottomBarVisible are true.
                    NavigationBar {
                        // Entries of tabs that are not NavRoute are dropped, and a tab counts as
                        // selected when its route equals the current route.
                        tabs.filterIsInstance<NavRoute>().forEach { tab ->
                            NavigationBarItem(
                                selected = route == tab.route,
                                onClick = {
                                    mainViewModel.setCurrentRoute(tab)
                                    navController.navigate(tab.route) {
                                        // Popping to the start destination keeps the back stack at
                                        // the start plus one tab, and launchSingleTop stops a tap
                                        // on the current tab from stacking a second copy. The `!!`
                                        // throws if the start destination has no route.
                                        popUpTo(navController.graph.findStartDestination().route!!)
                                        launchSingleTop = true
                                    }
                                    onTabSelected()
                                },
                                icon = { Icon(tabIcon(tab), null) },
                                label = { Text(stringResource(tabLabel(tab))) },
                            )
                        }
                    }
                }
            },
        ) { padding ->
            NavHost(navController, HomeRoute.INSTANCE.route, Modifier.padding(padding)) {
                // Home is the NavHost's start route. Every route string registered here and by
                // MainNavGraphBuilder must differ from the others.
                composable(HomeRoute.INSTANCE.route) {
                    // HomeComposable is built with its arguments and then invoked directly with
                    // the current composer. Its second argument is true only when shouldShowAds is
                    // NO.
                    app.ui.home.HomeComposable(mainViewModel, mainViewModel.shouldShowAds == app.ads.ShouldShowAds.NO, onDateSelected, true, onAlmanacClick, onRouteChanged)
                        .invoke(this, it, androidx.compose.runtime.currentComposer, 0)
                }
                composable(YearsRoute.INSTANCE.route) { YearScreen(mainViewModel, onDateSelected) }
                composable(SchedulesRoute.INSTANCE.route) { screens.SchedulesPage(mainViewModel, onNavigateUp) }
                composable(DiscoveryRoute.INSTANCE.route) { screens.DiscoverPage(mainViewModel) }
                composable(CalendarRoutes.birthday.route) { screens.BirthdayPage() }
                composable(CalendarRoutes.settings.route) {
                    // The trailing lambda opens calendar settings within this same navController.
                    screens.SettingsPage(mainViewModel, onNavigateUp) { navController.navigate(CalendarRoutes.calendarSettings.route) }
                }
                composable(CalendarRoutes.calendarSettings.route) { screens.CalendarSettingsPage(mainViewModel, onNavigateUp) }
                composable(CalendarRoutes.homeSettings.route) { screens.HomeSettingsPage(mainViewModel, onNavigateUp) }
                composable(CalendarRoutes.holiday.route) { app.holiday.HolidayRoute(onNavigateUp) }
                // This route and the graph builder below cast mainViewModel to CalendarViewModel,
                // so a MainViewModel of any other type throws ClassCastException there.
                composable(screens.MORE_INFO_ROUTE) { screens.MoreInfoPage(mainViewModel as CalendarViewModel, onNavigateUp) }
                // The calendar routes: the first commit's graph of them.
                MainNavGraphBuilder(
                    mainViewModel as CalendarViewModel, isDrawerEnabled, isBottomBarVisible, adsDisplayInvalidator,
                    onNavigateUp, onBackPressed, onTabSelected, navController, onAlmanacClick, onDateSelected, onEventClick,
                    onSettingsClick, onMoreInfoClick, onFlightSearchClick, onNavigateUp, reminderViewModel, messageRepository,
                    noteReminderViewModel, dateViewModel, emptyList<Any>(),
                ).invoke(this)
            }
        }
    }
}

/**
 * Any NavRoute other than Years, Schedules or Discovery, HomeRoute included, gets the home label.
 */
private fun tabLabel(tab: NavRoute): Int = when (tab) {
    is YearsRoute -> R.string.tab_years
    is SchedulesRoute -> R.string.tab_schedules
    is DiscoveryRoute -> R.string.tab_discover
    else -> R.string.tab_home
}

/**
 * Uses the same case order as tabLabel, so a tab's icon and label always come from the same
 * branch.
 */
private fun tabIcon(tab: NavRoute) = when (tab) {
    is YearsRoute -> Icons.Filled.DateRange
    is SchedulesRoute -> Icons.Filled.Event
    is DiscoveryRoute -> Icons.Filled.Explore
    else -> Icons.Filled.Home
}
