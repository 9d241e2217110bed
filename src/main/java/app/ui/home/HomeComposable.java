/*
 * Supplies the composable content of the home navigation destination, gathering the view model's
 * data and action callbacks and handing them all to HomePage. On first entry it adds a one-time
 * LaunchedEffect, guarded by a saved boolean flag that HomeLaunchEffect sets true, and it
 * registers a resume effect on every composition. Seven view-model values are read as State, and
 * the account value is unpacked with fallbacks for missing data: empty lists, an empty title and a
 * default of seven days. Action objects are built with fixed ids that pick the behaviour inside
 * HomeActionsLambda, ViewModelCallback and ViewModelLambda.
 */
package app.ui.home;

import kotlin.jvm.functions.Function4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.calendar.DataResult;

import labels.WeekdayLabels;
import labels.WeekdayLabelsCompanion;

import app.calendar.coroutines.CalendarCellClickHandler;
import app.calendar.coroutines.HomePageUiData;
import app.calendar.coroutines.MainViewModel;
import app.calendar.coroutines.ViewModelCallback;
import app.calendar.coroutines.ViewModelLambda;
import app.calendar.ui.SwitchLambda;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;

import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings;

import java.util.List;
import java.util.Locale;

import kotlin.Triple;

import screens.HomePageKt;

import kotlin.collections.EmptyList;


public final class HomeComposable extends Lambda implements Function4 {
    public final MainViewModel viewModel;
    /**
     * Chooses the alternate weekday labels when true and is also passed straight to HomePage.
     */
    public final boolean isPremium;
    public final Function1 onSelect;
    public final boolean isSelectable;
    public final Function0 onAddClick;
    public final Function0 onSettingsClick;

    public HomeComposable(MainViewModel viewModel, boolean isPremium, Function1 onSelect, boolean isSelectable,
                          Function0 onAddClick, Function0 onSettingsClick) {
        super(4);
        this.viewModel = viewModel;
        this.isPremium = isPremium;
        this.onSelect = onSelect;
        this.isSelectable = isSelectable;
        this.onAddClick = onAddClick;
        this.onSettingsClick = onSettingsClick;
    }

    /**
     * Called by navigation with the AnimatedContentScope, the back-stack entry, the Composer and a
     * boxed int.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope scope = (AnimatedContentScope) obj;
        androidx.navigation.NavBackStackEntry from = (androidx.navigation.NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        ((Number) obj4).intValue();
        // A null scope or back-stack entry throws here before any composition work is done.
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        Intrinsics.checkNotNullParameter(from, "from");
        LifecycleOwner lifecycleOwner = (LifecycleOwner) composer.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
        // Saved with rememberSaveable and no keys, so the flag keeps its value across
        // recomposition and saved-state restore; FalseStateLambda makes it start false.
        MutableState launched = (MutableState) RememberSaveableKt.rememberSaveable(new Object[0], FalseStateLambda.INSTANCE, composer, 0);
        // The group opened here must be closed by composer.endReplaceGroup() on both paths, whether or not
        // the effect is added.
        composer.startReplaceGroup(1259118175);
        boolean alreadyLaunched = (Boolean) launched.getValue();
        Unit unit = Unit.INSTANCE;
        Integer weekdayCount = null;
        MainViewModel viewModel = this.viewModel;
        // The effect is added only while the flag is false; HomeLaunchEffect sets it true, so
        // re-entering composition does not run it again while the saved value lasts.
        if (!alreadyLaunched) {
            EffectsKt.LaunchedEffect(unit, new HomeLaunchEffect(viewModel, this.onSelect, launched, null), composer, 6);
        }
        composer.endReplaceGroup();
        // Registers ViewModelCallback with id 4 as the lifecycle resume effect, keyed on Unit, so
        // it runs on each resume rather than once.
        LifecycleEffectKt.LifecycleResumeEffect(unit, null, new ViewModelCallback(viewModel, 4), composer, 6, 2);
        // Each of the seven view-model values goes through the same call with the composer and is
        // read below only through the returned State.
        State homePageState = Fa.c_2.r(viewModel.homePageData, composer);
        State accountState = Fa.c_2.r(viewModel.accountSettings, composer);
        State permissionState = Fa.c_2.r(viewModel.hasUserGrantedPermissionCalendar, composer);
        State eventsState = Fa.c_2.r(viewModel.events, composer);
        State schedulesState = Fa.c_2.r(viewModel.datesWithSchedules, composer);
        State remindersState = Fa.c_2.r(viewModel.datesWithReminders, composer);
        State discoveryState = Fa.c_2.r(viewModel.datesWithDiscovery, composer);
        // accountState holds a Pair of AccountSettings and a DataResult whose data, when present,
        // is a Triple of title, account items and weekday list; each read of data below handles it
        // being null.
        Triple accountData = (Triple) ((DataResult) ((kotlin.Pair) accountState.getValue()).getSecond()).data;
        if (accountData != null) {
            List weekdayList = (List) accountData.getThird();
            if (weekdayList != null) {
                weekdayCount = weekdayList.size();
            }
        }
        // Falls back to a full week when no weekdays are configured.
        int dayCount = weekdayCount != null && weekdayCount.intValue() != 0 ? weekdayCount.intValue() : 7;
        List primaryItems = ((HomePageUiData) homePageState.getValue()).primaryItems;
        List secondaryItems = ((HomePageUiData) homePageState.getValue()).secondaryItems;
        Boolean permissionGranted = (Boolean) permissionState.getValue();
        boolean primary = !this.isPremium;
        // Weekday labels are built once and cached for each mode.
        List labels;
        // Both caches are filled by the same createLabels() call and live in static WeekdayLabels
        // fields, so they are built on first use and reused by later compositions and instances.
        if (primary) {
            if (WeekdayLabels.primaryLabels == null) {
                WeekdayLabels.primaryLabels = WeekdayLabelsCompanion.createLabels();
            }
            labels = WeekdayLabels.primaryLabels;
            Intrinsics.checkNotNull(labels);
        } else {
            if (WeekdayLabels.alternateLabels == null) {
                WeekdayLabels.alternateLabels = WeekdayLabelsCompanion.createLabels();
            }
            labels = WeekdayLabels.alternateLabels;
            Intrinsics.checkNotNull(labels);
        }
        Triple itemsData = (Triple) ((DataResult) ((kotlin.Pair) accountState.getValue()).getSecond()).data;
        EmptyList emptyList = EmptyList.INSTANCE;
        List accountItems;
        // The assignment inside the condition takes the Triple's second element; a null Triple or
        // a null list both fall back to the shared EmptyList.
        if (itemsData == null || (accountItems = (List) itemsData.getSecond()) == null) {
            accountItems = emptyList;
        }
        CalendarCellClickHandler cellClickHandler = new CalendarCellClickHandler(viewModel, 1);
        Triple weekdaysData = (Triple) ((DataResult) ((kotlin.Pair) accountState.getValue()).getSecond()).data;
        List weekdays;
        if (weekdaysData == null || (weekdays = (List) weekdaysData.getThird()) == null) {
            weekdays = emptyList;
        }
        // The Pair's first element is passed to HomePage without a null check.
        AccountSettings settings = (AccountSettings) ((kotlin.Pair) accountState.getValue()).getFirst();
        String headerText = ((HomePageUiData) homePageState.getValue()).headerText;
        HomeActionsLambda openCalendarCell = new HomeActionsLambda(viewModel, 1);
        Triple titleData = (Triple) ((DataResult) ((kotlin.Pair) accountState.getValue()).getSecond()).data;
        String accountTitle;
        if (titleData == null || (accountTitle = (String) titleData.getFirst()) == null) {
            accountTitle = "";
        }
        // The two parts of titles become two separate title arguments of HomePage.
        String firstTitle = (String) ((HomePageUiData) homePageState.getValue()).titles.getFirst();
        String secondTitle = (String) ((HomePageUiData) homePageState.getValue()).titles.getSecond();
        // HomeActionsLambda ids: 2 scrolls to the next month, 3 to the previous, 4 opens the
        // interactive calendar at the current month, 5 loads this month's events, 1 above opens
        // today's cell and 0 below shows all festivals.
        HomeActionsLambda scrollNext = new HomeActionsLambda(viewModel, 2);
        HomeActionsLambda scrollPrevious = new HomeActionsLambda(viewModel, 3);
        HomeActionsLambda openInteractiveCalendar = new HomeActionsLambda(viewModel, 4);
        HomeActionsLambda loadMonthEvents = new HomeActionsLambda(viewModel, 5);
        // Each section's State is unpacked the same way: a visibility flag and its list, followed
        // by a callback and an action built with fixed ids for that section.
        Boolean eventsVisible = (Boolean) ((kotlin.Pair) eventsState.getValue()).getFirst();
        List eventItems = (List) ((kotlin.Pair) eventsState.getValue()).getSecond();
        ViewModelCallback eventsCallback = new ViewModelCallback(viewModel, 5);
        ViewModelLambda eventsAction = new ViewModelLambda(viewModel, 25);
        Boolean schedulesVisible = (Boolean) ((kotlin.Pair) schedulesState.getValue()).getFirst();
        List scheduleItems = (List) ((kotlin.Pair) schedulesState.getValue()).getSecond();
        ViewModelCallback schedulesCallback = new ViewModelCallback(viewModel, 1);
        ViewModelLambda schedulesAction = new ViewModelLambda(viewModel, 26);
        // Reminders are a Triple, with an extra Boolean between the visibility flag and the list.
        Boolean remindersVisible = (Boolean) ((Triple) remindersState.getValue()).getFirst();
        Boolean remindersEnabled = (Boolean) ((Triple) remindersState.getValue()).getSecond();
        List reminderItems = (List) ((Triple) remindersState.getValue()).getThird();
        ViewModelCallback remindersCallback = new ViewModelCallback(viewModel, 2);
        ViewModelLambda remindersAction = new ViewModelLambda(viewModel, 27);
        ViewModelLambda remindersSecondAction = new ViewModelLambda(viewModel, 28);
        boolean enabled = ((HomePageUiData) homePageState.getValue()).enabled;
        ViewModelLambda enabledAction = new ViewModelLambda(viewModel, 29);
        Boolean discoveryVisible = (Boolean) ((kotlin.Pair) discoveryState.getValue()).getFirst();
        List discoveryItems = (List) ((kotlin.Pair) discoveryState.getValue()).getSecond();
        ViewModelCallback discoveryCallback = new ViewModelCallback(viewModel, 3);
        HomeActionsLambda viewAllFestivals = new HomeActionsLambda(viewModel, 0);
        String language = ((HomePageUiData) homePageState.getValue()).language;
        Locale locale = ((HomePageUiData) homePageState.getValue()).locale;
        // The settings action combines the screen's onSettingsClick with the view model under
        // selector 20.
        SwitchLambda settingsAction = new SwitchLambda(20, this.onSettingsClick, viewModel);
        // The argument order must match HomePage exactly, since many neighbouring parameters share
        // a type such as List, Boolean or String, and a swap would still compile.
        HomePageKt.HomePage(primaryItems, secondaryItems, permissionGranted, labels, this.onSelect, accountItems,
                cellClickHandler, dayCount, weekdays, settings, headerText, openCalendarCell, accountTitle, firstTitle,
                secondTitle, scrollNext, scrollPrevious, openInteractiveCalendar, loadMonthEvents, eventsVisible,
                eventItems, eventsCallback, eventsAction, schedulesVisible, scheduleItems, schedulesCallback,
                schedulesAction, remindersVisible, remindersEnabled, reminderItems, remindersCallback, remindersAction,
                remindersSecondAction, enabled, enabledAction, discoveryVisible, discoveryItems, discoveryCallback,
                viewAllFestivals, "germany", "general", language, locale, this.isPremium, this.isSelectable,
                settingsAction, this.onAddClick, composer, 134484040, 0, 1073774600, 807403520, 518, 0, 0);
        // Returns the shared Unit as the lambda's result.
        return unit;
    }
}
