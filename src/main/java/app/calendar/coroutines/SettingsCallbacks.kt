package app.calendar.coroutines

import android.content.Intent
import app.logging.AdsLogger
import app.status.StatusCheck
import com.google.common.util.concurrent.p_2
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.revamp.ui.calendarevents.CalendarEventsActivity
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import links.LinkOpener
import notification.NotificationChannelSetup

/**
 * Runs once the notification permission is answered or not needed (the reminder channels are there): the reminder
 * settings show the reminder switch and hour once notifications may be posted, else the app's notification settings open.
 */
class ChannelCallback(@JvmField val activity: Main2Activity) : () -> Unit {
    override fun invoke() {
        if (NotificationChannelSetup.isNotificationPermissionGranted(activity)) {
            AdsLogger.log("Notifications allowed for ${activity.packageName}")
            // The increment gives a new value on every grant, so observers react even when
            // notifications were already allowed.
            activity.notificationsAllowed.value++
        } else {
            p_2.Z(activity)
        }
    }
}

/**
 * A pick from the settings' options dialog: the picked entry of [options] (a code and its name, or
 * the text itself) goes to [action].
 */
class LanguagePickedListener(
    private val options: List<*>,
    private val action: (String) -> Unit,
    @JvmField val activity: Main2Activity,
) : (Int) -> Unit {
    /**
     * The same listener with the action last, so callers can pass it as a trailing lambda.
     */
    constructor(options: List<*>, activity: Main2Activity, action: (String) -> Unit) : this(options, action, activity)

    override fun invoke(index: Int) {
        val option = options[index]
        // A Pair hands on its first part. Any other option must be the String itself or the cast
        // throws. An index outside options throws too.
        action(if (option is Pair<*, *>) option.first as String else option as String)
    }
}

/** The end of the in-app review: [kind] 1 (the settings' rate row) opens the app's store page when no review was shown. */
class RateUsCallback(@JvmField val activity: Main2Activity, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(reviewShown: Boolean) {
        // When a review was shown, or for any other kind, nothing more happens.
        if (!reviewShown && kind == 1) LinkOpener.openAppStore(activity, activity.packageName)
    }
}

/** The app version check's answer: the loading goes, then what was found is told ([kind] 0: the settings' row). */
class VersionCheckCallback(@JvmField val activity: Main2Activity, private val kind: Int) : () -> Unit {
    /**
     * The calendar permission was answered (the home page's calendar-permission prompts, through p_2.Q): the month is read
     * again, and [kind] 3 opens the event sources' settings (My calendars) once access is granted.
     */
    override fun invoke() {
        // The month is read again first, whether or not access was granted.
        activity.mainViewModel.refresh()
        // The event sources' settings open only for kind 3, and only once StatusCheck passes.
        if (kind == 3 && StatusCheck.check(activity)) {
            activity.startActivity(Intent(activity, CalendarEventsActivity::class.java))
        }
    }

    fun onResult(updateAvailable: Boolean) {
        // The loading is hidden before the store page or the dialog appears, in both outcomes.
        activity.hideLoading()
        if (updateAvailable) LinkOpener.openAppStore(activity, activity.packageName)
        else activity.showMessageDialog(null, activity.getString(R.string.settings_app_up_to_date))
    }

    fun onFailure() {
        // The failure is shown as a generic message. Its cause is not passed on.
        activity.hideLoading()
        activity.showMessageDialog(null, activity.getString(R.string.something_went_wrong))
    }
}
