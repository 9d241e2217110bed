/*
 * Holds static helpers for dates, Android resources and activity messages, plus a blocking remote
 * config lookup. The calendar helpers mutate or format a given Calendar, and getRelativeDayText
 * builds on clearTimeFields to compare whole days against the current date. The activity helpers
 * cast the HostActivity they receive to BaseComposeActivity, so they need an activity of that
 * type. fetchDiscoverDataVersion fetches, activates and then reads remote config values, in that
 * order, and rethrows every failure unchecked.
 */
package app.util;

import Fg.m_2;
import app.ads.ShouldShowAds;
import app.config.RemoteConfigClient;
import reporting.RemoteConfigProvider;
import app.locale.LocaleSettings;
import app.locale.LocaleSettingsCompanion;
import android.content.Context;
import app.calendar.coroutines.HostActivity;
import app.messages.ShowMessageRunnable;
import app.ui.UiPoster;
import app.ui.content.ResourceString;
import app.ui.content.TextSource;
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity;
import kotlin.jvm.functions.Function0;
import android.content.res.TypedArray;
import android.view.View;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.velrobex.remoteconfig.RemoteConfigException;
import com.velrobex.remoteconfig.RemoteConfigInitalisationException;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import j$.util.DesugarCalendar;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * Static holders for shared UI resources and the remote config client; the icon fields are filled
 * lazily and the rest are assigned from elsewhere.
 * The app's own helpers that compile; its compiled preference rows are in AppUtilsUnbuilt and the
 * library parts that the shrinker merged into it in AppUtilsLibrary, both beside it.
 */
public abstract class AppUtils {
    /**
     * Not read by fetchDiscoverDataVersion, which takes its client from RemoteConfigProvider
     * instead.
     */
    public static RemoteConfigClient remoteConfigManager;

    /**
     * Formats the calendar's instant in the system default zone rather than in the calendar's own
     * time zone. An invalid pattern makes DateTimeFormatter.ofPattern throw
     * IllegalArgumentException.
     */
    public static final String formatCalendarWithPattern(Calendar calendar, String pattern, Locale locale) {
        m_2.f(calendar, "<this>");
        m_2.f(locale, "locale");
        String formatted = DateTimeFormatter.ofPattern(pattern, locale).withZone(ZoneId.systemDefault())
                .format(DesugarCalendar.toInstant(calendar));
        m_2.e(formatted, "format(...)");
        return formatted;
    }

    /**
     * Uses the locale held by the app's locale settings, not the calendar's or the device's.
     */
    public static String formatCalendar(Calendar calendar, String pattern) {
        LocaleSettings.Companion.getClass();
        return formatCalendarWithPattern(calendar, pattern, LocaleSettingsCompanion.getLocale());
    }

    /**
     * Blocks on the fetch through Tasks.await, so it must not run on the Android main thread,
     * where await throws IllegalStateException.
     */
    public static String fetchDiscoverDataVersion() throws RemoteConfigException {
        try {
            RemoteConfigClient client = RemoteConfigProvider.remoteConfigManager;
            if (client == null) {
                throw new RemoteConfigInitalisationException();
            }
            FirebaseRemoteConfig remoteConfig = client.mFirebaseRemoteConfig;
            if (remoteConfig == null) {
                m_2.n("mFirebaseRemoteConfig");
                throw null;
            }
            // Firebase takes this value in seconds: 0 bypasses the fetch cache in developer mode,
            // and otherwise cached values up to 20 minutes old are reused.
            long cacheExpiration = client.developerMode ? 0L : 1200L;
            Task fetchTask = remoteConfig.fetch(cacheExpiration);
            m_2.e(fetchTask, "mFirebaseRemoteConfig.fe\u2026) 0 else cacheExpiration)");
            try {
                Tasks.await(fetchTask);
            } catch (ExecutionException exception) {
                // Only the wrapped exception's cause is kept, not the ExecutionException itself.
                throw new RemoteConfigException(exception.getMessage(), exception.getCause());
            } catch (InterruptedException exception) {
                throw new RemoteConfigException(exception.getMessage(), exception.getCause());
            }
            FirebaseRemoteConfig activatingConfig = client.mFirebaseRemoteConfig;
            if (activatingConfig == null) {
                m_2.n("mFirebaseRemoteConfig");
                throw null;
            }
            // Activation must follow the fetch so that getString sees the newly fetched values.
            activatingConfig.activate();
            FirebaseRemoteConfig readingConfig = client.mFirebaseRemoteConfig;
            if (readingConfig == null) {
                m_2.n("mFirebaseRemoteConfig");
                throw null;
            }
            return readingConfig.getString("discover_data_version");
        } catch (Throwable throwable) {
            // Any failure, including the checked RemoteConfigException, leaves through sneakyThrow
            // without being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Applies the Gregorian rule: 2024 and 2000 are leap years, and 1900 is not because it divides
     * by 100 but not by 400.
     */
    public static final boolean isLeapYear(Calendar calendar) {
        m_2.f(calendar, "<this>");
        int year = calendar.get(Calendar.YEAR);
        return year % 4 == 0 && (year % 100 != 0 || year % 400 == 0);
    }

    /**
     * Modifies the given calendar in place, moving it to midnight of its own day in its own time
     * zone.
     */
    public static final void clearTimeFields(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Returns -1 when the attribute does not resolve to a resource. The TypedArray is recycled
     * before returning, because it must not be used after recycle.
     */
    public static int getResourceIdFromAttr(int attr, Context context) {
        TypedArray array = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attr});
        int resourceId = array.getResourceId(0, -1);
        array.recycle();
        return resourceId;
    }

    /**
     * Uses the default time zone and locale.
     */
    public static final Calendar calendarFromMillis(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    /**
     * The caller's calendar loses its time of day here. For a date two days ahead, the difference
     * is 172,800,000 ms, which is 2 days and selects the string with argument 2. Three days back
     * gives -3, which is passed as 3.
     */
    public static final ResourceString getRelativeDayText(Calendar calendar) {
        clearTimeFields(calendar);
        long timeInMillis = calendar.getTimeInMillis();
        Calendar today = Calendar.getInstance();
        m_2.e(today, "getInstance(...)");
        clearTimeFields(today);
        long difference = timeInMillis - today.getTimeInMillis();
        // Rounded to the nearest day, so a DST day of 23 or 25 hours still counts as one.
        long days = Math.round(difference / (double) TimeUnit.DAYS.toMillis(1));
        ResourceString text;
        if (days == 0L) {
            // The offsets 0, 1 and -1 each use their own resource with no format arguments.
            Object[] args = new Object[0];
            text = new ResourceString(2131951793, args);
        } else if (days > 0L) {
            if (days == 1L) {
                Object[] args = new Object[0];
                text = new ResourceString(2131951794, args);
            } else {
                Object[] args = {days};
                text = new ResourceString(2131951779, args);
            }
        } else if (days == -1L) {
            Object[] args = new Object[0];
            text = new ResourceString(2131951795, args);
        } else {
            Object[] args = {days * -1};
            text = new ResourceString(2131951778, args);
        }
        return text;
    }

    public static void showToast(HostActivity activity, String message) {
        com.google.common.util.concurrent.o_2.O((BaseComposeActivity) activity, message, null);
    }

    public static void showToast(HostActivity activity, int textId) {
        BaseComposeActivity.showToast((Context) activity, textId);
    }

    /**
     * The dialog has no subtitle and no negative action, and the false flag is passed as given.
     */
    public static void showActivityDialog(HostActivity activity, TextSource title, TextSource message, TextSource positiveText,
            TextSource negativeText, Function0 onPositive) {
        ((BaseComposeActivity) activity).showMessageDialog(title, null, message, positiveText, negativeText,
                onPositive, null, false);
    }

    public static void postActivityRunnable(HostActivity activity, int messageResId) {
        BaseComposeActivity baseActivity = (BaseComposeActivity) activity;
        // Nothing is posted once the activity is finishing, so no message is queued against a
        // closing activity.
        if (!baseActivity.isFinishing()) {
            UiPoster uiHandler = baseActivity.getUiPoster();
            ShowMessageRunnable task = new ShowMessageRunnable(false, baseActivity, baseActivity.getString(messageResId), 1);
            // The runnable is wrapped by the poster before it goes onto its handler.
            uiHandler.handler.post(uiHandler.wrap(task));
        }
    }

    /**
     * The unchecked cast is erased at runtime, so any Throwable is rethrown as it is. The
     * RuntimeException return type lets callers write throw sneakyThrow(...), although the method
     * itself never returns.
     */
    static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
