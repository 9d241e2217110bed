/*
 * Bound function-reference actions for several screens, dispatched on classId. The receiver held
 * by the reference is cast per range: OnboardingPresenter for 0 and 1, Dismissible for 2 and 3,
 * CalendarDataManagerHolder for 4 to 7, AdsStateCollector for 8 to 16, and SettingsViewModel from
 * 17 on. A case either sets flags in the receiver's state flows, launches a coroutine in its
 * viewModelScope, or reaches the host Main2Activity through navigator to navigate, show dialogs or
 * start intents. Host-based cases do nothing while navigator is null.
 */
package app.onboarding;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelKt;

import com.velrobex.promoapp.PromoAppActivity;
import com.velrobex.remoteconfig.RemoteConfigException;
import com.velrobex.remoteconfig.RemoteConfigInitalisationException;
import com.velrobex.yunocalendar.R;
import com.velrobex.yunocalendar.data.calendarnotes.NotesBackupFiles;
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity;

import app.base.BasePresenter;
import callbacks.ReviewCallback;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.json.Json;
import kotlin.Pair;
import kotlin.Unit;
import dialog.Dismissible;
import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import app.settings.AdsStateCollector;
import app.settings.ReloadLocaleCoroutine;
import app.calendar.coroutines.ChannelCallback;
import app.calendar.coroutines.HostActivity;
import app.calendar.coroutines.LanguagePickedListener;
import app.calendar.coroutines.RateUsCallback;
import app.calendar.coroutines.VersionCheckCallback;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import links.LinkOpener;
import app.calendar.ui2.LocaleHelper;
import androidx.core.os.LocaleListCompat;
import app.logging.AdsLogger;
import app.reminders.ui.CalendarDataManagerHolder;
import app.reminders.ui.OptionsPickerCoroutine;
import androidx.navigation.NavHostController;
import app.navigation.NavOptionsAction;
import notification.NotificationChannelSetup;
import app.preferences.PreferenceStore;
import app.config.RemoteConfigClient;
import reporting.RemoteConfigProvider;
import review.InAppReview;
import routes.CalendarRoutes;
import app.main.BirthdayClickCoroutine;
import app.main.ExternalLinkAction;
import app.main.NotificationLanguageAction;
import app.main.SettingsViewModel;
import app.di.LogMessageBuilder;
import text.KotlinStringUtils;
import text.StringChecks;
import app.ui.content.DynamicString;
import app.ui.content.ResourceString;
import update.AppVersionChecker;
import update.LanguageSettings;
import versioncheck.VersionCheckListener;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import j$.util.DateRetargetClass;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * If classId and the receiver's real type do not match, invoke fails with ClassCastException at
 * its cast. Callers must pair them according to the ranges the switch uses.
 */
public final class SettingsAction extends FunctionReference implements Function0 {
    // selects which of the merged actions this instance performs
    public final int classId;

    /** The arguments of a function reference: the receiver, its class, the function's name and signature. */
    public SettingsAction(int arity, Object receiver, Class owner, String name, String signature, int flags, int classId) {
        // The function-reference details go to the superclass unchanged. receiver becomes the
        // object that invoke reads and casts.
        super(arity, receiver, owner, name, signature, flags);
        this.classId = classId;
    }

    @Override
    public final Object invoke() {
        // Stays null unless case 19 actually navigates. That is how that case tells a missing
        // navController apart from success.
        Unit navigated = null;
        Unit unit = Unit.INSTANCE;
        // The bound receiver from the constructor. Each case casts it to the type it expects.
        Object obj = this.receiver;
        switch (this.classId) {
            case 0: {
                OnboardingPresenter onboardingPresenter = (OnboardingPresenter) obj;
                onboardingPresenter.getClass();
                // Cases 0 and 1 both launch InitialDataCoroutine in the presenter's viewModelScope
                // and return before it runs.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(onboardingPresenter), null, null, new InitialDataCoroutine(onboardingPresenter, null), 3);
                return unit;
            }
            case 1: {
                OnboardingPresenter onboardingPresenter = (OnboardingPresenter) obj;
                onboardingPresenter.getClass();
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(onboardingPresenter), null, null, new InitialDataCoroutine(onboardingPresenter, null), 3);
                return unit;
            }
            case 2:
                ((Dismissible) obj).dismiss();
                return unit;
            case 3:
                ((Dismissible) obj).dismiss();
                return unit;
            case 4: {
                BasePresenter mainPresenter = (CalendarDataManagerHolder) obj;
                HostActivity hostActivity = (HostActivity) mainPresenter.navigator;
                if (hostActivity != null) {
                    Main2Activity activity = (Main2Activity) hostActivity;
                    // Notification channels exist only from API 26, so older devices skip channel
                    // creation. They still reach the callback step below.
                    if (Build.VERSION.SDK_INT >= 26) {
                        new NotificationChannelSetup(activity).createChannels();
                        new NotificationChannelSetup(activity).createDefaultChannel();
                    }
                }
                // navigator is read a second time instead of reusing the host above. The callback
                // step runs on every API level.
                HostActivity currentHost = (HostActivity) mainPresenter.navigator;
                if (currentHost != null) {
                    Main2Activity activity = (Main2Activity) currentHost;
                    com.google.common.util.concurrent.p_2.T(activity, new ChannelCallback(activity));
                }
                return unit;
            }
            case 5: {
                CalendarDataManagerHolder mainPresenter = (CalendarDataManagerHolder) obj;
                mainPresenter.getClass();
                // The options picker runs as a coroutine in the holder's viewModelScope, so this
                // returns before it does anything.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(mainPresenter), null, null, new OptionsPickerCoroutine(mainPresenter), 3);
                return unit;
            }
            case 6: {
                HostActivity hostActivity = (HostActivity) ((CalendarDataManagerHolder) obj).navigator;
                if (hostActivity != null) {
                    ((Main2Activity) hostActivity).showUnusedAppRestrictionDialog();
                }
                return unit;
            }
            case 7: {
                HostActivity hostActivity = (HostActivity) ((CalendarDataManagerHolder) obj).navigator;
                if (hostActivity != null) {
                    Main2Activity activity = (Main2Activity) hostActivity;
                    // A null launch intent means the fixed package is not installed or has no
                    // launcher entry. In that case its store page opens instead.
                    Intent launchIntentForPackage = activity.getPackageManager().getLaunchIntentForPackage("com.velrobex.chineselunarcalendar");
                    if (launchIntentForPackage != null) {
                        activity.startActivity(launchIntentForPackage);
                    } else {
                        LinkOpener.openAppStore(activity, "com.velrobex.chineselunarcalendar");
                    }
                }
                return unit;
            }
            case 8: {
                AdsStateCollector adsStateCollector = (AdsStateCollector) obj;
                // Order matters here. The input dialog is closed and its text cleared before
                // confirmDialogState turns true, so the confirmation appears only after the input
                // dialog is already closed and empty.
                MutableStateFlow inputDialogFlow = adsStateCollector.dialogOpenState;
                Object value;
                do {
                    value = inputDialogFlow.getValue();
                } while (!inputDialogFlow.compareAndSet(value, Boolean.FALSE));
                MutableStateFlow inputTextFlow = adsStateCollector.inputTextState;
                do {
                    value = inputTextFlow.getValue();
                } while (!inputTextFlow.compareAndSet(value, ""));
                MutableStateFlow confirmationFlow = adsStateCollector.confirmDialogState;
                do {
                    value = confirmationFlow.getValue();
                } while (!confirmationFlow.compareAndSet(value, Boolean.TRUE));
                return unit;
            }
            case 9: {
                // Cases 9, 10 and 11 each clear one flag: the confirmation dialog, the info dialog
                // and the error state.
                MutableStateFlow mutableStateFlow = ((AdsStateCollector) obj).confirmDialogState;
                Object value;
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, Boolean.FALSE));
                return unit;
            }
            case 10: {
                MutableStateFlow mutableStateFlow = ((AdsStateCollector) obj).showInfoDialog;
                Object value;
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, Boolean.FALSE));
                return unit;
            }
            case 11: {
                MutableStateFlow mutableStateFlow = ((AdsStateCollector) obj).errorState;
                Object value;
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, Boolean.FALSE));
                return unit;
            }
            case 12: {
                AdsStateCollector adsStateCollector = (AdsStateCollector) obj;
                HostActivity hostActivity = (HostActivity) adsStateCollector.navigator;
                if (hostActivity != null) {
                    ((BaseComposeActivity) hostActivity).showLoadingIndicator();
                }
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(adsStateCollector), Dispatchers.getIO(), null, new ReloadLocaleCoroutine(adsStateCollector, null), 2);
                return unit;
            }
            case 13: {
                // Cases 13 and 14 open and close the input dialog only by setting dialogOpenState.
                // Its text is left as it was.
                MutableStateFlow mutableStateFlow = ((AdsStateCollector) obj).dialogOpenState;
                Object value;
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, Boolean.TRUE));
                return unit;
            }
            case 14: {
                MutableStateFlow mutableStateFlow = ((AdsStateCollector) obj).dialogOpenState;
                Object value;
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, Boolean.FALSE));
                return unit;
            }
            case 15: {
                // Cases 15 and 17 lead to the same reminder settings screen from different
                // receivers. Case 16 leads to the account screen.
                HostActivity hostActivity = (HostActivity) ((AdsStateCollector) obj).navigator;
                if (hostActivity != null) {
                    ((Main2Activity) hostActivity).navigateToReminderSettings();
                }
                return unit;
            }
            case 16: {
                HostActivity hostActivity = (HostActivity) ((AdsStateCollector) obj).navigator;
                if (hostActivity != null) {
                    ((Main2Activity) hostActivity).navigateToAccount();
                }
                return unit;
            }
            case 17: {
                HostActivity hostActivity = (HostActivity) ((SettingsViewModel) obj).navigator;
                if (hostActivity != null) {
                    ((Main2Activity) hostActivity).navigateToReminderSettings();
                }
                return unit;
            }
            case 18: {
                HostActivity hostActivity = (HostActivity) ((SettingsViewModel) obj).navigator;
                if (hostActivity != null) {
                    BaseComposeActivity activity = (Main2Activity) hostActivity;
                    // The event is tracked before the next step runs, so it is recorded whatever
                    // that step does.
                    activity.trackEvent("Settings", "Notification Settings");
                    com.google.common.util.concurrent.p_2.Z(activity);
                }
                return unit;
            }
            case 19: {
                HostActivity hostActivity = (HostActivity) ((SettingsViewModel) obj).navigator;
                if (hostActivity != null) {
                    Main2Activity activity = (Main2Activity) hostActivity;
                    int launchCount = BaseComposeActivity.launchCount;
                    com.google.common.util.concurrent.o_2.O(activity, "Home Settings Screen", null);
                    // navigate runs only when navController exists. When it is null, the failure
                    // is logged rather than thrown, so the tap has no visible effect.
                    NavHostController navController = activity.getNavigator().navController;
                    if (navController != null) {
                        navController.navigate(CalendarRoutes.homeSettings.route, NavOptionsAction.navigateOptions0);
                        navigated = unit;
                    }
                    if (navigated == null) {
                        AdsLogger.log("Fail to navigate to Home Settings Screen because navController is NULL");
                    }
                }
                return unit;
            }
            case 20: {
                SettingsViewModel settingsPresenter = (SettingsViewModel) obj;
                HostActivity hostActivity = (HostActivity) settingsPresenter.navigator;
                if (hostActivity != null) {
                    NotificationLanguageAction languageAction = new NotificationLanguageAction(settingsPresenter, 0);
                    Main2Activity activity = (Main2Activity) hostActivity;
                    LanguageSettings.Companion.getClass();
                    // Each localized name in notification_language_array becomes a code by
                    // comparing it with the notification_lang_* strings in order, and the first
                    // match wins. For example, a name equal to notification_lang_de yields de, and
                    // an empty name yields en.
                    String[] stringArray = activity.getResources().getStringArray(R.array.notification_language_array);
                    Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
                    // Holds one code per array entry, so codes repeat when several names map to
                    // the same code.
                    ArrayList<String> languageCodes = new ArrayList<>(stringArray.length);
                    for (String languageName : stringArray) {
                        Intrinsics.checkNotNull(languageName);
                        boolean empty = TextUtils.isEmpty(languageName);
                        // names that match no known language fall back to English
                        String code = "en";
                        if (!empty && !KotlinStringUtils.equalsIgnoreCase(languageName, activity.getString(R.string.notification_lang_en), true)) {
                            if (KotlinStringUtils.equalsIgnoreCase(languageName, activity.getString(R.string.notification_lang_da), true)) {
                                code = "da";
                            } else if (KotlinStringUtils.equalsIgnoreCase(languageName, activity.getString(R.string.notification_lang_de), true)) {
                                code = "de";
                            } else if (KotlinStringUtils.equalsIgnoreCase(languageName, activity.getString(R.string.notification_lang_es), true)) {
                                code = "es";
                            } else if (KotlinStringUtils.equalsIgnoreCase(languageName, activity.getString(R.string.notification_lang_fr), true)) {
                                code = "fr";
                            } else if (KotlinStringUtils.equalsIgnoreCase(languageName, activity.getString(R.string.notification_lang_hi), true)) {
                                code = "hi";
                            } else if (KotlinStringUtils.equalsIgnoreCase(languageName, activity.getString(R.string.notification_lang_in), true)) {
                                code = "in";
                            } else if (KotlinStringUtils.equalsIgnoreCase(languageName, activity.getString(R.string.notification_lang_it), true)) {
                                code = "it";
                            } else if (KotlinStringUtils.equalsIgnoreCase(languageName, activity.getString(R.string.notification_lang_ja), true)) {
                                code = "ja";
                            } else if (KotlinStringUtils.equalsIgnoreCase(languageName, activity.getString(R.string.notification_lang_ko), true)) {
                                code = "ko";
                            } else if (KotlinStringUtils.equalsIgnoreCase(languageName, activity.getString(R.string.notification_lang_ms), true)) {
                                code = "ms";
                            } else if (KotlinStringUtils.equalsIgnoreCase(languageName, activity.getString(R.string.notification_lang_nl), true)) {
                                code = "nl";
                            } else if (KotlinStringUtils.equalsIgnoreCase(languageName, activity.getString(R.string.notification_lang_pt), true)) {
                                code = "pt";
                            } else if (KotlinStringUtils.equalsIgnoreCase(languageName, activity.getString(R.string.notification_lang_ro), true)) {
                                code = "ro";
                            } else if (KotlinStringUtils.equalsIgnoreCase(languageName, activity.getString(R.string.notification_lang_ru), true)) {
                                code = "ru";
                            } else if (KotlinStringUtils.equalsIgnoreCase(languageName, activity.getString(R.string.notification_lang_th), true)) {
                                code = "th";
                            } else if (KotlinStringUtils.equalsIgnoreCase(languageName, activity.getString(R.string.notification_lang_zh_cn), true)) {
                                // The two Chinese variants keep their region in an underscore
                                // code, unlike the two-letter codes above.
                                code = "zh_cn";
                            } else if (KotlinStringUtils.equalsIgnoreCase(languageName, activity.getString(R.string.notification_lang_zh_tw), true)) {
                                code = "zh_tw";
                            }
                        }
                        languageCodes.add(code);
                    }
                    // The set drops repeated codes but keeps first-seen order. If three names fall
                    // back to en, one en remains, in its first position.
                    LinkedHashSet<String> codes = new LinkedHashSet<>(languageCodes);
                    ArrayList<String> localeTags = new ArrayList<>();
                    try {
                        // locales_config is read with a pull parser, where event 1 is END_DOCUMENT
                        // and 2 is START_TAG. For each locale tag, attribute 0 is taken as its
                        // language tag, so that attribute must come first.
                        XmlPullParser xml = activity.getResources().getXml(R.xml.locales_config);
                        Intrinsics.checkNotNullExpressionValue(xml, "getXml(...)");
                        while (xml.getEventType() != 1) {
                            if (xml.getEventType() == 2 && Intrinsics.areEqual(xml.getName(), "locale")) {
                                String attributeValue = xml.getAttributeValue(0);
                                Intrinsics.checkNotNullExpressionValue(attributeValue, "getAttributeValue(...)");
                                localeTags.add(attributeValue);
                            }
                            xml.next();
                        }
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Joining the tags and reparsing them through LocaleListCompat turns the raw
                    // strings into Locale objects. Their toLanguageTag gives normalized tags, and
                    // null entries are skipped.
                    LocaleListCompat forLanguageTags = LocaleListCompat.forLanguageTags(String.join(",", localeTags));
                    Intrinsics.checkNotNullExpressionValue(forLanguageTags, "forLanguageTags(...)");
                    ArrayList<String> supportedTags = new ArrayList<>();
                    LocaleListCompat localeList = forLanguageTags;
                    int size = localeList.size();
                    for (int i = 0; i < size; i++) {
                        Locale locale = localeList.get(i);
                        if (locale != null) {
                            String languageTag = locale.toLanguageTag();
                            Intrinsics.checkNotNullExpressionValue(languageTag, "toLanguageTag(...)");
                            supportedTags.add(languageTag);
                        }
                    }
                    for (String tag : supportedTags) {
                        // Each supported tag is turned into a code through LocaleHelper and logged
                        // with its tag for diagnosis.
                        Locale locale = Locale.forLanguageTag(tag);
                        String languageCode = LocaleHelper.Companion.toLanguageCode(locale);
                        AdsLogger.log(LogMessageBuilder.concat("Pre-Parse LanguageCode: ", tag, " App Locale: ", locale.toLanguageTag(),
                                "  LanguageCode: ").append(languageCode).toString());
                        // Codes from the app locales are appended after the notification codes.
                        // Codes already present keep their earlier position.
                        codes.add(languageCode);
                    }
                    // Each code is paired with its display name. The dialog items are built from
                    // the same list in the same order, so position i in items matches option i
                    // given to the listener.
                    ArrayList<Pair> options = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(codes, 10));
                    for (String code : codes) {
                        String localizedName = LocaleHelper.Companion.getLanguageDisplayName(activity, code);
                        options.add(new Pair(code, localizedName));
                    }
                    ResourceString resourceString = new ResourceString(R.string.settings_language_item_description);
                    ArrayList<DynamicString> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));
                    for (Pair option : options) {
                        items.add(new DynamicString((String) option.getSecond()));
                    }
                    // The dialog uses the settings_language_item_description text as its title.
                    // The picked result is handled by LanguagePickedListener with the options, the
                    // classId 0 action and the activity.
                    activity.showOptionsDialog(resourceString, items, new LanguagePickedListener(options, languageAction, activity));
                }
                return unit;
            }
            case 21: {
                SettingsViewModel settingsPresenter = (SettingsViewModel) obj;
                HostActivity hostActivity = (HostActivity) settingsPresenter.navigator;
                if (hostActivity != null) {
                    // The accent dialog shows notification_accent_array entries as they are and
                    // hands the same list to the listener. Its action uses classId 1 rather than
                    // 0.
                    NotificationLanguageAction accentAction = new NotificationLanguageAction(settingsPresenter, 1);
                    Main2Activity activity = (Main2Activity) hostActivity;
                    String[] stringArray = activity.getResources().getStringArray(R.array.notification_accent_array);
                    Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
                    List accents = ArraysKt.toList(stringArray);
                    ResourceString resourceString = new ResourceString(R.string.settings_language_item_description);
                    Iterable iterable = (Iterable) accents;
                    ArrayList<DynamicString> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (Object accent : iterable) {
                        items.add(new DynamicString((String) accent));
                    }
                    // The listener gets the activity before the action here, the reverse of the
                    // language case above.
                    activity.showOptionsDialog(resourceString, items, new LanguagePickedListener(accents, activity, accentAction));
                }
                return unit;
            }
            case 22: {
                SettingsViewModel settingsPresenter = (SettingsViewModel) obj;
                settingsPresenter.getClass();
                // BirthdayClickCoroutine is only launched here, so the method returns before the
                // coroutine does any work.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(settingsPresenter), null, null, new BirthdayClickCoroutine(settingsPresenter, null), 3);
                return unit;
            }
            case 23: {
                HostActivity hostActivity = (HostActivity) ((SettingsViewModel) obj).navigator;
                if (hostActivity != null) {
                    Main2Activity activity = (Main2Activity) hostActivity;
                    com.google.common.util.concurrent.o_2.M(activity, "Settings", "Pressed Backup Notes and Birthdays");
                    Json notesJsonHolder = NotesBackupFiles.INSTANCE.getJsonHolder();
                    // The backup name is c2u_notes_birthday_backup_, then the current time in the
                    // system zone as year, month, day, hour, minute and second joined by
                    // underscores, then .json. Backups made at least a second apart therefore get
                    // different names.
                    Date date = new Date();
                    String format = DateTimeFormatter.ofPattern("yyyy_MM_dd_HH_mm_ss").withZone(ZoneId.systemDefault())
                            .format(DateRetargetClass.toInstant(date));
                    Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                    String fileName = "c2u_notes_birthday_backup_" + format + ".json";
                    // The suggested name is handed to the activity's requestPermissionLauncher.
                    // Nothing is written to storage in this method.
                    activity.requestPermissionLauncher.launch(fileName);
                }
                return unit;
            }
            case 24: {
                HostActivity hostActivity = (HostActivity) ((SettingsViewModel) obj).navigator;
                if (hostActivity != null) {
                    Main2Activity activity = (Main2Activity) hostActivity;
                    com.google.common.util.concurrent.o_2.M(activity, "Settings", "Pressed Restore Notes and Birthdays");
                    Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                    intent.setType("*/*");
                    activity.calendarPermissionLauncher.launch(intent);
                }
                return unit;
            }
            case 25: {
                HostActivity hostActivity = (HostActivity) ((SettingsViewModel) obj).navigator;
                if (hostActivity != null) {
                    Main2Activity activity = (Main2Activity) hostActivity;
                    com.google.common.util.concurrent.o_2.M(activity, "Settings", "Pressed App Version");
                    // The loading indicator is shown before the lookup, and every outcome below
                    // reports to the same VersionCheckCallback.
                    activity.showLoadingIndicator();
                    AppVersionChecker versionChecker = AppVersionChecker.INSTANCE;
                    Context context = activity.getAppContext();
                    VersionCheckCallback callback = new VersionCheckCallback(activity, 0);
                    System.currentTimeMillis();
                    // lastCheckTime is written before the lookup, so it records the attempt even
                    // when the lookup later fails.
                    PreferenceStore.putLong(context, "lastCheckTime", System.currentTimeMillis());
                    try {
                        int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                        // Picks which remote config key is fetched. The listener receives the
                        // value stored under that key.
                        String key = StringChecks.areEqual("google", "huawei") ? "latest_version_number_hms"
                                : "latest_version_number";
                        // The listener gets the installed build's integer versionCode together
                        // with the callback, so it can report the result.
                        VersionCheckListener listener = new VersionCheckListener(versionCode, 23, callback);
                        RemoteConfigClient client = RemoteConfigProvider.INSTANCE.getRemoteConfigManager();
                        if (client == null) {
                            throw new RemoteConfigInitalisationException();
                        }
                        client.fetch(key, listener);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        callback.onFailure();
                    } catch (RemoteConfigException e) {
                        e.printStackTrace();
                        callback.onFailure();
                    }
                }
                return unit;
            }
            case 26: {
                HostActivity hostActivity = (HostActivity) ((SettingsViewModel) obj).navigator;
                if (hostActivity != null) {
                    Main2Activity activity = (Main2Activity) hostActivity;
                    // The review flow is built and launched with the application context. The Rate
                    // Us event is logged after the launch call.
                    new InAppReview(activity.getAppContext(), new ReviewCallback(5, new RateUsCallback(activity, 1))).launch(activity.getAppContext());
                    com.google.common.util.concurrent.o_2.M(activity, "Settings", "Pressed Rate Us");
                }
                return unit;
            }
            case 27: {
                HostActivity hostActivity = (HostActivity) ((SettingsViewModel) obj).navigator;
                if (hostActivity != null) {
                    Main2Activity activity = (Main2Activity) hostActivity;
                    activity.trackEvent("Settings", "Pressed Share");
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    // The shared text is settings_menu_share_text with app_name filled into its
                    // placeholder.
                    intent.putExtra("android.intent.extra.TEXT", activity.getString(R.string.settings_menu_share_text, activity.getString(R.string.app_name)));
                    // Starting from the activity's context; the chooser gets its title from
                    // resources.
                    activity.getAppContext().startActivity(Intent.createChooser(intent, activity.getString(R.string.settings_menu_share_chooser_text)));
                }
                return unit;
            }
            case 28: {
                HostActivity hostActivity = (HostActivity) ((SettingsViewModel) obj).navigator;
                if (hostActivity != null) {
                    Main2Activity activity = (Main2Activity) hostActivity;
                    // The event is tracked before PromoAppActivity is started explicitly by class.
                    activity.trackEvent("Settings", "Pressed More Apps");
                    activity.startActivity(new Intent(activity.getAppContext(), PromoAppActivity.class));
                }
                return unit;
            }
            default: {
                SettingsViewModel settingsPresenter = (SettingsViewModel) obj;
                HostActivity hostActivity = (HostActivity) settingsPresenter.navigator;
                if (hostActivity != null) {
                    // Two actions of the same type, bound to the presenter, go to the confirm
                    // dialog: classId 1 as the first argument and 2 as the second.
                    ExternalLinkAction confirmAction = new ExternalLinkAction(settingsPresenter, 1);
                    ExternalLinkAction cancelAction = new ExternalLinkAction(settingsPresenter, 2);
                    ((Main2Activity) hostActivity).showConfirmDialog(confirmAction, cancelAction);
                }
                return unit;
            }
        }
    }
}
