/*
 * Runs home-screen actions for a MainViewModel. Each instance holds the view model and a case
 * number in $arity, and invoke runs the matching case with no arguments and returns Unit. Cases
 * combine steps drawn from the view model: logging and navigation through the host activity in
 * mainViewModel.navigator, writing preferences through the AccountApi context, and launching
 * coroutines in the view model's scope. Several cases dismiss a card by replacing homePageState
 * with a copy whose homePageNotificationCardObjectList lacks the entries matched by a numbered
 * RemoveMatchingFilter, retrying compareAndSet until it succeeds. Every use of the host is
 * null-checked, so with no navigator the other steps of a case still run.
 */
package app.calendar.coroutines;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;

import com.velrobex.yunocalendar.activity.WebViewActivity;
import com.velrobex.yunocalendar.model.GalleryItem;
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings;
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity;

import app.ui.content.ResourceString;

import j$.util.Collection$_EL;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import formatting.TextFormatter;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.flow.MutableStateFlow;
import notification.NotificationChannelSetup;
import photos.PhotoLauncher;
import app.preferences.PreferenceStore;
import app.calendar.AccountApi;
import app.calendar.CalendarDataManager;

/**
 * super(0) gives the Lambda base a parameter count of zero, matching Function0's invoke.
 */
public final class HomeClickHandler extends Lambda implements Function0 {
    /**
     * Case number picked by invoke. 0 to 28 each have a branch, and any other value runs the
     * default branch.
     */
    public final int $arity;
    /**
     * View model that every case reads and writes. It is set once in the constructor.
     */
    public final MainViewModel viewModelHolder;

    public HomeClickHandler(MainViewModel mainViewModel, int i) {
        super(0);
        this.$arity = i;
        this.viewModelHolder = mainViewModel;
    }

    @Override
    public final Object invoke() {
        // Stays null unless case 10 finds and decodes a stored gallery item.
        GalleryItem galleryItem = null;
        Unit unit = Unit.INSTANCE;
        MainViewModel mainViewModel = this.viewModelHolder;
        switch (this.$arity) {
            case 0:
                HostActivity host = mainViewModel.navigator;
                if (host != null) {
                    com.google.common.util.concurrent.o_2.M((BaseComposeActivity) host, "Data Update", "Data Update Update Pressed");
                }
                // Reaches the context by casting the data manager to AccountApi; any other
                // implementation would throw ClassCastException. A null active network is handled
                // like a disconnected one.
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) ((AccountApi) mainViewModel.getCalendarDataManager()).context.getSystemService("connectivity")).getActiveNetworkInfo();
                // Only when connected is the card removed, loading shown and RefreshAllData
                // launched. Offline, the host shows an error with an empty title and a string
                // resource as the message, and no refresh starts.
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    MutableStateFlow stateFlow;
                    Object value;
                    HomePageUiData homePageUiData;
                    List mutableList;
                    // retry until the card list update is applied atomically
                    do {
                        stateFlow = mainViewModel.homePageState;
                        // value is the snapshot that compareAndSet compares against. The state and
                        // list are read from the flow again after it, so if another writer changes
                        // the flow after value was read, compareAndSet fails and the loop rebuilds
                        // from fresh state.
                        value = stateFlow.getValue();
                        homePageUiData = (HomePageUiData) stateFlow.getValue();
                        // Copies the list so the current state's list is not changed in place. The
                        // filter's number, 2 here, picks which cards are removed.
                        mutableList = CollectionsKt.toMutableList((Collection) ((HomePageUiData) stateFlow.getValue()).homePageNotificationCardObjectList);
                        Collection$_EL.removeIf(mutableList, new RemoveMatchingFilter(2));
                    } while (!stateFlow.compareAndSet(value, HomePageUiData.copy$default(homePageUiData, mutableList, null, null, null, false, null, null, false, 254)));
                    HostActivity host2 = mainViewModel.navigator;
                    if (host2 != null) {
                        ((BaseComposeActivity) host2).showLoading();
                    }
                    // Launched after showLoading so the indicator is up before the refresh begins.
                    // The two nulls and the 3 are passed the same way at every launch in this
                    // class.
                    app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(mainViewModel), null, null, new RefreshAllData(mainViewModel, null), 3);
                } else {
                    HostActivity host3 = mainViewModel.navigator;
                    if (host3 != null) {
                        String string = mainViewModel.getString(2131952898);
                        ((BaseComposeActivity) host3).showError("", string);
                    }
                }
                return unit;
            case 1:
                HostActivity host4 = mainViewModel.navigator;
                if (host4 != null) {
                    com.google.common.util.concurrent.o_2.M((BaseComposeActivity) host4, "Data Update", "Data Update Cancel Pressed");
                }
                // Records the cancel on the view model before removing the card matched by filter
                // 0.
                mainViewModel.dataUpdateCancelled = true;
                MutableStateFlow stateFlow2;
                Object value2;
                HomePageUiData homePageUiData2;
                List mutableList2;
                do {
                    stateFlow2 = mainViewModel.homePageState;
                    value2 = stateFlow2.getValue();
                    homePageUiData2 = (HomePageUiData) stateFlow2.getValue();
                    mutableList2 = CollectionsKt.toMutableList((Collection) ((HomePageUiData) stateFlow2.getValue()).homePageNotificationCardObjectList);
                    Collection$_EL.removeIf(mutableList2, new RemoveMatchingFilter(0));
                } while (!stateFlow2.compareAndSet(value2, HomePageUiData.copy$default(homePageUiData2, mutableList2, null, null, null, false, null, null, false, 254)));
                return unit;
            case 2:
                // Opens the system screen for the exact-alarm permission. The host is cast to
                // Main2Activity, so any other HostActivity here would throw ClassCastException.
                HostActivity host5 = mainViewModel.navigator;
                if (host5 != null) {
                    ((Main2Activity) host5).startActivity(new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM"));
                }
                return unit;
            case 3:
                // Reads the flow once outside the loop. Retries still work because each
                // compareAndSet targets that same flow object.
                MutableStateFlow stateFlow3 = mainViewModel.homePageState;
                Object value3;
                HomePageUiData homePageUiData3;
                List mutableList3;
                do {
                    value3 = stateFlow3.getValue();
                    homePageUiData3 = (HomePageUiData) stateFlow3.getValue();
                    mutableList3 = CollectionsKt.toMutableList((Collection) ((HomePageUiData) stateFlow3.getValue()).homePageNotificationCardObjectList);
                    Collection$_EL.removeIf(mutableList3, new RemoveMatchingFilter(3));
                } while (!stateFlow3.compareAndSet(value3, HomePageUiData.copy$default(homePageUiData3, mutableList3, null, null, null, false, null, null, false, 254)));
                return unit;
            case 4:
                // Shows the unused-app restriction dialog when a host exists. LoadPrimaryData is
                // launched either way.
                HostActivity host6 = mainViewModel.navigator;
                if (host6 != null) {
                    ((Main2Activity) host6).showUnusedAppRestrictionDialog();
                }
                app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(mainViewModel), null, null, new LoadPrimaryData(mainViewModel, null), 3);
                return unit;
            case 5:
                // resetState runs before LoadSecondaryData is launched, so the coroutine starts
                // after the reset.
                mainViewModel.resetState();
                app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(mainViewModel), null, null, new LoadSecondaryData(mainViewModel, null), 3);
                return unit;
            case 6:
                // Starts RefreshCycle first. On API 26 and later, which notification channels
                // need, it then creates the channels and groups before opening reminder settings.
                // The card matched by filter 5 is removed last.
                app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(mainViewModel), null, null, new RefreshCycle(mainViewModel, null), 3);
                HostActivity host7 = mainViewModel.navigator;
                if (host7 != null) {
                    Main2Activity main2Activity = (Main2Activity) host7;
                    if (Build.VERSION.SDK_INT >= 26) {
                        new NotificationChannelSetup(main2Activity).createChannels();
                        new NotificationChannelSetup(main2Activity).createGroups();
                    }
                }
                HostActivity host8 = mainViewModel.navigator;
                if (host8 != null) {
                    ((Main2Activity) host8).navigateToReminderSettings();
                }
                MutableStateFlow stateFlow4;
                Object value4;
                HomePageUiData homePageUiData4;
                List mutableList4;
                do {
                    stateFlow4 = mainViewModel.homePageState;
                    value4 = stateFlow4.getValue();
                    homePageUiData4 = (HomePageUiData) stateFlow4.getValue();
                    mutableList4 = CollectionsKt.toMutableList((Collection) ((HomePageUiData) stateFlow4.getValue()).homePageNotificationCardObjectList);
                    Collection$_EL.removeIf(mutableList4, new RemoveMatchingFilter(5));
                } while (!stateFlow4.compareAndSet(value4, HomePageUiData.copy$default(homePageUiData4, mutableList4, null, null, null, false, null, null, false, 254)));
                return unit;
            case 7:
                // Stores ASKED_ABOUT_REMINDER_SETTINGS_V3 as true, then removes the card matched
                // by filter 1. This case does no navigation.
                PreferenceStore.putBoolean(((AccountApi) mainViewModel.getCalendarDataManager()).context, "ASKED_ABOUT_REMINDER_SETTINGS_V3", true);
                MutableStateFlow stateFlow5;
                Object value5;
                HomePageUiData homePageUiData5;
                List mutableList5;
                do {
                    stateFlow5 = mainViewModel.homePageState;
                    value5 = stateFlow5.getValue();
                    homePageUiData5 = (HomePageUiData) stateFlow5.getValue();
                    mutableList5 = CollectionsKt.toMutableList((Collection) ((HomePageUiData) stateFlow5.getValue()).homePageNotificationCardObjectList);
                    Collection$_EL.removeIf(mutableList5, new RemoveMatchingFilter(1));
                } while (!stateFlow5.compareAndSet(value5, HomePageUiData.copy$default(homePageUiData5, mutableList5, null, null, null, false, null, null, false, 254)));
                return unit;
            case 8:
                // Shows loading, then launches LoadUserProfileReferral. The launch happens even
                // without a host.
                HostActivity host9 = mainViewModel.navigator;
                if (host9 != null) {
                    ((BaseComposeActivity) host9).showLoading();
                }
                app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(mainViewModel), null, null, new LoadUserProfileReferral(mainViewModel, null), 3);
                return unit;
            case 9:
                CalendarDataManager calendarDataManager = mainViewModel.getCalendarDataManager();
                // Saves the current time in milliseconds under LAST_SHOWN_REFERRAL_PROMPT before
                // logging the dismissal and removing the card matched by filter 6.
                long currentTimeMillis = System.currentTimeMillis();
                PreferenceStore.putLong(((AccountApi) calendarDataManager).context, "LAST_SHOWN_REFERRAL_PROMPT", currentTimeMillis);
                HostActivity host10 = mainViewModel.navigator;
                if (host10 != null) {
                    com.google.common.util.concurrent.o_2.N((BaseComposeActivity) host10, "Dismiss Referral Prompt", "Home Screen");
                }
                MutableStateFlow stateFlow6;
                Object value6;
                HomePageUiData homePageUiData6;
                List mutableList6;
                do {
                    stateFlow6 = mainViewModel.homePageState;
                    value6 = stateFlow6.getValue();
                    homePageUiData6 = (HomePageUiData) stateFlow6.getValue();
                    mutableList6 = CollectionsKt.toMutableList((Collection) ((HomePageUiData) stateFlow6.getValue()).homePageNotificationCardObjectList);
                    Collection$_EL.removeIf(mutableList6, new RemoveMatchingFilter(6));
                } while (!stateFlow6.compareAndSet(value6, HomePageUiData.copy$default(homePageUiData6, mutableList6, null, null, null, false, null, null, false, 254)));
                return unit;
            case 10:
                Context context = ((AccountApi) mainViewModel.getCalendarDataManager()).context;
                // Calendar.get(1) is Calendar.YEAR, so TextFormatter.getKey receives the current
                // year together with the key prefix.
                String key = TextFormatter.getKey(Calendar.getInstance().get(1), "PREFERRED_REGION_ADDITIONAL_INFO_IMAGE_URL_");
                // Reads from the shared preferences file named after the package, in private mode
                // 0. A missing key yields the empty default.
                String string2 = context.getSharedPreferences(context.getPackageName(), 0).getString(key, "");
                // Empty or missing values skip Gson, leaving galleryItem null so nothing is logged
                // or opened. Malformed JSON would make fromJson throw.
                if (!TextUtils.isEmpty(string2)) {
                    galleryItem = new com.google.gson.Gson().fromJson(string2, GalleryItem.class);
                }
                if (galleryItem != null) {
                    HostActivity host11 = mainViewModel.navigator;
                    if (host11 != null) {
                        Main2Activity main2Activity2 = (Main2Activity) host11;
                        com.google.common.util.concurrent.o_2.M(main2Activity2, "Action", "RegionAdditionInfo View");
                        ArrayList arrayList = new ArrayList();
                        arrayList.add(galleryItem);
                        // Passes a one-element list holding the decoded item to
                        // PhotoLauncher.launch along with the fixed flags.
                        PhotoLauncher.launch(main2Activity2, arrayList, 0, true, true, true);
                    }
                }
                return unit;
            case 11:
                HostActivity host12 = mainViewModel.navigator;
                if (host12 != null) {
                    Context appContext = ((Main2Activity) host12).getAppContext();
                    // Tries a market: URI for this package first. If no activity handles it, the
                    // ActivityNotFoundException is caught and the web store address for the same
                    // package is opened instead.
                    Uri parse = Uri.parse("market://details?id=" + appContext.getPackageName());
                    Intent intent = new Intent("android.intent.action.VIEW", parse);
                    intent.addFlags(1208483840);
                    try {
                        appContext.startActivity(intent);
                    } catch (ActivityNotFoundException unused) {
                        appContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + appContext.getPackageName())));
                    }
                }
                return unit;
            case 12:
                // Marks the banner dismissed on the view model, then removes the card matched by
                // filter 4.
                mainViewModel.bannerDismissed = true;
                MutableStateFlow stateFlow7;
                Object value7;
                HomePageUiData homePageUiData7;
                List mutableList7;
                do {
                    stateFlow7 = mainViewModel.homePageState;
                    value7 = stateFlow7.getValue();
                    homePageUiData7 = (HomePageUiData) stateFlow7.getValue();
                    mutableList7 = CollectionsKt.toMutableList((Collection) ((HomePageUiData) stateFlow7.getValue()).homePageNotificationCardObjectList);
                    Collection$_EL.removeIf(mutableList7, new RemoveMatchingFilter(4));
                } while (!stateFlow7.compareAndSet(value7, HomePageUiData.copy$default(homePageUiData7, mutableList7, null, null, null, false, null, null, false, 254)));
                return unit;
            case 13:
                // Cases 13 to 19 only navigate: 13, 16, 18 and 19 open reminder settings, 14 opens
                // home, and 15 and 17 open the account screen.
                HostActivity host13 = mainViewModel.navigator;
                if (host13 != null) {
                    ((Main2Activity) host13).navigateToReminderSettings();
                }
                return unit;
            case 14:
                HostActivity host14 = mainViewModel.navigator;
                if (host14 != null) {
                    ((Main2Activity) host14).navigateToHome();
                }
                return unit;
            case 15:
                HostActivity host15 = mainViewModel.navigator;
                if (host15 != null) {
                    ((Main2Activity) host15).navigateToAccount();
                }
                return unit;
            case 16:
                HostActivity host16 = mainViewModel.navigator;
                if (host16 != null) {
                    ((Main2Activity) host16).navigateToReminderSettings();
                }
                return unit;
            case 17:
                HostActivity host17 = mainViewModel.navigator;
                if (host17 != null) {
                    ((Main2Activity) host17).navigateToAccount();
                }
                return unit;
            case 18:
                HostActivity host18 = mainViewModel.navigator;
                if (host18 != null) {
                    ((Main2Activity) host18).navigateToReminderSettings();
                }
                return unit;
            case 19:
                HostActivity host19 = mainViewModel.navigator;
                if (host19 != null) {
                    ((Main2Activity) host19).navigateToReminderSettings();
                }
                return unit;
            case 20:
                // Uses the first component of accountSettings' current value. With none loaded,
                // the case does nothing.
                AccountSettings accountSettings = mainViewModel.accountSettings.getValue().getFirst();
                if (accountSettings != null) {
                    HostActivity host20 = mainViewModel.navigator;
                    if (host20 != null) {
                        // The week-start value is read once and passed to both outcomes: to the
                        // picker, or to FirstDayOfWeekListener for the alert.
                        int calendarFirstDayOfWeek = accountSettings.getCalendarFirstDayOfWeek();
                        Main2Activity main2Activity3 = (Main2Activity) host20;
                        if (main2Activity3.canShowDialog(main2Activity3)) {
                            // Whether the activity's state is saved decides between hiding the
                            // settings panel and opening the date picker.
                            if (main2Activity3.getSupportFragmentManager().isStateSaved()) {
                                main2Activity3.hideSettingsPanel();
                                main2Activity3.getMainViewModel().updateSettings(main2Activity3.showSnapshot);
                            } else {
                                FragmentManager supportFragmentManager = main2Activity3.getSupportFragmentManager();
                                // Throws NullPointerException if the calendar source is null,
                                // before anything is shown.
                                java.util.Objects.requireNonNull(main2Activity3.getMainViewModel().getCalendarDataManager().getCalendarSource());
                                Main2DismissListener main2DismissListener = new Main2DismissListener(main2Activity3, 0);
                                Date storedDate = app.prefs.BirthdayStore.INSTANCE.getBirthday(main2Activity3);
                                // The initial date is the stored birthday converted from
                                // milliseconds, or the fixed fallback date when nothing is stored.
                                kotlinx.datetime.LocalDate localDate = storedDate != null ? dates.LocalDatesKt.millisToLocalDate(storedDate.getTime()) : new kotlinx.datetime.LocalDate(1980, 1, 1);
                                kotlinx.datetime.LocalDate today = dates.LocalDatesKt.today(kotlinx.datetime.LocalDate.Companion);
                                kotlinx.datetime.LocalDate localDate2 = new kotlinx.datetime.LocalDate(1900, 1, 1);
                                // Passes the week start, the initial date, the fixed early date
                                // and today, followed by a ContextAction and the dismiss listener,
                                // to DatePickerLauncher.show.
                                app.picker.DatePickerLauncher.INSTANCE.show(supportFragmentManager, datepicker.dialog.DatePickerDialogFragment.Companion.newInstance(), calendarFirstDayOfWeek, localDate, localDate2, today, new app.common.ContextAction(main2Activity3, 1), main2DismissListener);
                            }
                        } else {
                            // When canShowDialog refuses, an alert built entirely from string
                            // resources is shown, with OK and cancel labels, instead of the
                            // picker.
                            main2Activity3.showAlertDialog(new ResourceString(2131951966), null, new ResourceString(2131951965), new ResourceString(android.R.string.ok), new ResourceString(android.R.string.cancel), new FirstDayOfWeekListener(calendarFirstDayOfWeek, 0, main2Activity3), null, false);
                        }
                    }
                }
                return unit;
            case 21:
                // Does nothing.
                return unit;
            case 22:
                // Only launches DelayedHideLoading in the view model scope.
                app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(mainViewModel), null, null, new DelayedHideLoading(mainViewModel, null), 3);
                return unit;
            case 23:
                HostActivity host21 = mainViewModel.navigator;
                if (host21 != null) {
                    Main2Activity main2Activity4 = (Main2Activity) host21;
                    // Logs the settings screen and navigates there, then launches
                    // ShowMainAfterDelay, which runs even with no host.
                    com.google.common.util.concurrent.o_2.O(main2Activity4, "Settings Screen", null);
                    main2Activity4.getNavigator().navigateToSettings(null);
                }
                app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(mainViewModel), null, null, new ShowMainAfterDelay(mainViewModel, null), 3);
                return unit;
            case 24:
                HostActivity host22 = mainViewModel.navigator;
                if (host22 != null) {
                    Context context2 = (Main2Activity) host22;
                    // Reads a URL from a string resource. If some installed app resolves the VIEW
                    // intent it opens there; otherwise WebViewActivity receives the URL under the
                    // extra key urlKey.
                    String string3 = context2.getString(2131951705);
                    Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(string3));
                    if (intent2.resolveActivity(context2.getPackageManager()) != null) {
                        context2.startActivity(intent2);
                    } else {
                        Intent intent3 = new Intent(context2, (Class<?>) WebViewActivity.class);
                        intent3.putExtra("urlKey", string3);
                        context2.startActivity(intent3);
                    }
                }
                // DelayedLoadingReset is launched whether or not a host exists.
                app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(mainViewModel), null, null, new DelayedLoadingReset(mainViewModel, null), 3);
                return unit;
            case 25:
                HostActivity host23 = mainViewModel.navigator;
                if (host23 != null) {
                    // Logging and navigation each read the navigator and check it separately.
                    com.google.common.util.concurrent.o_2.N((BaseComposeActivity) host23, "onViewAllNotesClick", "Home Screen");
                }
                HostActivity host24 = mainViewModel.navigator;
                if (host24 != null) {
                    Main2Activity main2Activity5 = (Main2Activity) host24;
                    com.google.common.util.concurrent.o_2.O(main2Activity5, "Notes Screen", null);
                    main2Activity5.getNavigator().navigateToNotes(null);
                }
                return unit;
            case 26:
                HostActivity host25 = mainViewModel.navigator;
                // Logs through BaseComposeActivity.logClick rather than o_2.N, then opens the
                // birthday screen.
                if (host25 != null) {
                    ((BaseComposeActivity) host25).logClick("onViewAllBirthdaysClick", "Home Screen");
                }
                HostActivity host26 = mainViewModel.navigator;
                if (host26 != null) {
                    ((Main2Activity) host26).navigateToBirthday();
                }
                return unit;
            case 27:
                HostActivity host27 = mainViewModel.navigator;
                if (host27 != null) {
                    com.google.common.util.concurrent.o_2.N((BaseComposeActivity) host27, "onEventSourceSettingsClick", "Home Screen");
                }
                HostActivity host28 = mainViewModel.navigator;
                if (host28 != null) {
                    Main2Activity main2Activity6 = (Main2Activity) host28;
                    // Case 27 and the default branch make the same p_2.Q call with
                    // VersionCheckCallback(…, 3) and differ only in the logged label.
                    com.google.common.util.concurrent.p_2.Q(main2Activity6, new VersionCheckCallback(main2Activity6, 3));
                }
                return unit;
            case 28:
                HostActivity host29 = mainViewModel.navigator;
                if (host29 != null) {
                    com.google.common.util.concurrent.o_2.N((BaseComposeActivity) host29, "onViewAllEventsClick", "Home Screen");
                }
                HostActivity host30 = mainViewModel.navigator;
                if (host30 != null) {
                    Main2Activity main2Activity7 = (Main2Activity) host30;
                    // Skips the p_2.Q call while the activity is finishing. Otherwise it passes
                    // the activity's onBackPressedCallback.
                    if (!main2Activity7.isFinishing()) {
                        com.google.common.util.concurrent.p_2.Q(main2Activity7, main2Activity7.onBackPressedCallback);
                    }
                }
                return unit;
            default:
                // Reached for any $arity outside 0 to 28. It logs the calendar-permission click
                // and then acts like case 27.
                HostActivity host31 = mainViewModel.navigator;
                if (host31 != null) {
                    com.google.common.util.concurrent.o_2.N((BaseComposeActivity) host31, "UpcomingEvents onRequestCalPermClick", "Home Screen");
                }
                HostActivity host32 = mainViewModel.navigator;
                if (host32 != null) {
                    Main2Activity main2Activity8 = (Main2Activity) host32;
                    com.google.common.util.concurrent.p_2.Q(main2Activity8, new VersionCheckCallback(main2Activity8, 3));
                }
                return unit;
        }
    }
}
