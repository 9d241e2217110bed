/*
 * Runs the app's daily reminder check as a WorkManager coroutine worker. The optional "source"
 * input picks the path. "scheduleAlarm" only re-arms the exact alarm. Any other run except "test"
 * first passes a once-per-day gate that opens at or after the reminder hour. The worker then scans
 * today and the next 30 days for holidays, notes and birthdays, checks the user's own birthday and
 * an unused-app restriction warning, and ends a full run by re-arming the alarm. Notification ids
 * are built from hashes of stable fields, so a repeated reminder replaces its earlier notification
 * instead of stacking.
 */
package com.velrobex.yunocalendar.job

import android.app.AlarmManager
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.joanzapata.iconify.IconDrawable
import com.joanzapata.iconify.fonts.MaterialCommunityIcons
import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.calendardatamodel.model.FestDay
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.receiver.CheckReminderAlarmReceiver
import com.velrobex.yunocalendar.revamp.data.local.prefs.model.ReminderSettingsPreferences
import com.velrobex.yunocalendar.revamp.ui.splash.SplashActivity
import common.PushTopicUtils
import common.RegionUtils
import app.calendar.CalendarDataManager
import dates.calendarRepositoryDate
import dates.lunarDateMonthFormat
import imaging.drawableToBitmap
import app.logging.AdsLogger
import notification.NotificationChannelSetup
import preferences.prefs
import preferences.putPrefLong
import restriction.UnusedAppRestrictionChecker
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Worker that reads all its calendar, reminder and settings data through dataManager and posts
 * notifications through NotificationChannelSetup.
 */
class CheckReminderWorker(
    private val context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {

    /**
     * Must be assigned before doWork runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataManager: CalendarDataManager

    override suspend fun doWork(): Result {
        AdsLogger.log("onRunJob")
        // A present key with a null value still counts as a source, so such a run sets none of the
        // flags below and isNoSource stays false.
        val source = if (inputData.keyValueMap.containsKey("source")) {
            inputData.getString("source")
        } else null

        // The first three flags are exclusive by construction: a "test" source blocks "fcm", and
        // both block "scheduleAlarm". Matching ignores case.
        val isTest = !source.isNullOrEmpty() && source.equals("test", true)
        val isFcm = !isTest && !source.isNullOrEmpty() && source.equals("fcm", true)
        val isScheduleAlarm = !isTest && !isFcm && !source.isNullOrEmpty() && source.equals("scheduleAlarm", true)
        // True only when the key is absent. It later turns on the data-version check and selects
        // the unprefixed notification titles.
        val isNoSource = !inputData.keyValueMap.containsKey("source")

        val reminderSettingsPreferences = dataManager.getReminderSettings()

        // An alarm-only run skips the gate, the data refresh and all notifications.
        if (isScheduleAlarm) {
            scheduleAlarm(reminderSettingsPreferences)
            return Result.success()
        }

        // Test runs bypass the once-per-day gate and the push resubscription, so they notify
        // whatever the time.
        if (!isTest) {
            val reminderTime = reminderSettingsPreferences.reminderTime
            val lastRunTime = context.prefs().getLong("CheckReminderLastRunTime", 0L)
            val now = Calendar.getInstance()
            // Only the day of month is compared, so a run on the same date number a month after
            // the last one also counts as already done.
            val currentDay = now[Calendar.DAY_OF_MONTH]
            val lastRunDay =
                Calendar.getInstance().also { it.timeInMillis = lastRunTime }[Calendar.DAY_OF_MONTH]

            // Returning here leaves the last-run time untouched. A too-early run therefore doesn't
            // use up the day.
            if (currentDay == lastRunDay
                || now[Calendar.HOUR_OF_DAY] < reminderTime
            ) {
                return Result.success()
            }
            // The run is stored before any notification is posted. A crash later in this run still
            // blocks a second attempt the same day.
            context.putPrefLong("CheckReminderLastRunTime", System.currentTimeMillis())
            if (!isFcm) {
                // Only the hour is set, so the minutes and seconds stay at the current time. The
                // difference below then comes out in whole hours.
                val calWakeup = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, reminderSettingsPreferences.reminderTime)
                }
                // Example: reminder hour 8, now 10:23. The wakeup time is 8:23, so the offset is
                // 7,200,000 ms, which is above 900,000 and triggers the resubscription. At 8:23
                // the offset is about 0, so nothing is resubscribed.
                val offset = System.currentTimeMillis() - calWakeup.timeInMillis
                if (offset > 900_000L) {
                    // The topic returned by the sync is subscribed together with the reminder
                    // hour, and then the general push topic work is queued.
                    val topic = dataManager.syncReminderFlow()
                    PushTopicUtils.subscribeReminderTopic(
                        context,
                        topic,
                        reminderSettingsPreferences.reminderTime,
                        true
                    )
                    SubscribePushNotificationGeneralTopicWorker.enqueue(context)
                }
            }
        }

        // Only runs without a source refresh the calendar data, and that refresh is throttled to
        // once an hour.
        if (isNoSource) {
            checkAndUpdateCalendarDataVersion()
        }

        // Locale
        val locale = dataManager.getLocale()
        val resources: Resources = context.resources
        val configuration: Configuration = resources.configuration
        // The configuration is updated in place so that every getString call later in this run
        // resolves in the data manager's locale rather than the system's.
        configuration.locale = locale
        val displayMetrics: DisplayMetrics = resources.displayMetrics
        resources.updateConfiguration(configuration, displayMetrics)

        // Region
        val region = dataManager.getRegion()

        // Read reminders for the next 31 days
        if (reminderSettingsPreferences.reminderEnabled) {
            // Offsets 0 to 30 mean today up to 30 days ahead. Each flow is read once with first(),
            // so the reminder decision reflects the current stored state.
            for (i in 0 until 31) {
                if (dataManager.shouldRemindHoliday(i).first()) {
                    holidayReminder(i, region, reminderSettingsPreferences, isNoSource, true)
                }
            }
            for (i in 0 until 31) {
                if (dataManager.shouldRemindNote(i).first()) {
                    notesReminder(i, isNoSource)
                }
            }
            // Birthday reminders need both the global reminder switch and the birthday switch.
            if (reminderSettingsPreferences.reminderBirthdays) {
                for (i in 0 until 31) {
                    if (dataManager.shouldRemindBirthday(i).first()) {
                        birthdayReminder(i, isNoSource)
                    }
                }
            }
        }

        // Check for user's birthday
        calendarRepositoryDate(context)?.let { calDate ->
            val today = Calendar.getInstance()
            // Only month and day are compared, so the stored date fires every year on its
            // anniversary.
            val calDateCal = Calendar.getInstance().also { it.time = calDate }
            if (calDateCal[Calendar.MONTH] == today[Calendar.MONTH]
                && calDateCal[Calendar.DAY_OF_MONTH] == today[Calendar.DAY_OF_MONTH]
            ) {
                val notificationChannelSetup = NotificationChannelSetup(context)
                val bitmapIcon = drawableToBitmap(
                    IconDrawable(context, MaterialCommunityIcons.mdi_cake_variant)
                        .sizeDp(36)
                        .colorRes(R.color.md_blue_500)
                )
                // The epoch millis are truncated to Int, which gives the same id on every run for
                // the same stored date. A repeat run replaces the notification.
                val id = calDate.time.toInt()

                // The two branches differ only in the title. A run without a source omits the
                // birthday_notification_prefix text.
                if (isNoSource) {
                    notificationChannelSetup.showBitmapNotification(
                        context.getString(R.string.happy_birthday_title),
                        context.getString(R.string.happy_birthday),
                        "",
                        "",
                        bitmapIcon,
                        id,
                        true
                    )
                } else {
                    notificationChannelSetup.showBitmapNotification(
                        "${context.getString(R.string.birthday_notification_prefix)} ${context.getString(R.string.happy_birthday_title)}",
                        context.getString(R.string.happy_birthday),
                        "",
                        "",
                        bitmapIcon,
                        id,
                        true
                    )
                }
            }
        }
        // Unused app restriction
        unusedAppRestrictionWarning()

        // The next alarm is armed only after a full pass. Early returns from the gate above leave
        // the existing alarm as it was.
        scheduleAlarm(reminderSettingsPreferences)

        // Return success
        return Result.success()
    }

    /**
     * Reloads or refreshes calendar data at most once per hour, measured from getLastVersionCheck.
     * A value of 0 counts as never checked.
     */
    private suspend fun checkAndUpdateCalendarDataVersion() {
        val lastCheck = dataManager.getLastVersionCheck()
        // The window is 3,600,000 ms. A check 59 minutes ago is skipped; one 61 minutes ago
        // proceeds.
        if (lastCheck == 0L || System.currentTimeMillis() - lastCheck > 3600000L) {
            AdsLogger.log("checkAndUpdateCalendarDataVersion")
            if (dataManager.isCalendarDataVersionCheckNeeded()) {
                try {
                    val version = dataManager.downloadVersion()
                    // A blank or null version means the download gave nothing usable. The worker
                    // then falls back to local data, or to bundled data followed by a refresh.
                    if (version.isNullOrBlank()) {
                        if (dataManager.hasLocalCalendarData()) {
                            dataManager.loadLocalCalendarData()
                        } else {
                            dataManager.loadBundledCalendarData()
                            dataManager.refreshCalendarData()
                        }
                    } else {
                        dataManager.updateVersion(version)
                        AdsLogger.log("Downloaded calendar data version: $version")
                    }
                } catch (e: Exception) {
                    // A failure is printed and swallowed, so the reminder scan still runs on
                    // whatever data is already loaded.
                    e.printStackTrace()
                }
            } else {
                // This is the same fallback as the blank-version case, used when no remote version
                // check is needed.
                if (dataManager.hasLocalCalendarData()) {
                    dataManager.loadLocalCalendarData()
                } else {
                    dataManager.loadBundledCalendarData()
                    dataManager.refreshCalendarData()
                }
            }
        } else {
            AdsLogger.log("checkAndUpdateCalendarDataVersion skipped.")
        }
    }

    /**
     * Re-arms one exact wakeup through CheckReminderAlarmReceiver. The schedule steps through the
     * hours before the reminder hour so that a later run lands at or after it.
     */
    private fun scheduleAlarm(
        reminderSettingsPreferences: ReminderSettingsPreferences
    ) {
        val notificationHour = reminderSettingsPreferences.reminderTime
        val previousHour = notificationHour - 2
        // Both the cancel and the set below use the fixed request code 123451 and the same
        // receiver intent, so they address one shared pending alarm.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            123451,
            Intent(context, CheckReminderAlarmReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // Cancelling first ensures that only the newly computed time stays armed.
        alarmManager.cancel(pendingIntent)

        val now = Calendar.getInstance()
        val future = Calendar.getInstance()

        // With reminder hour N: from hour N on, the alarm is set for tomorrow at N-2:00:20. At
        // hour N-1 it is set for N:00:20, at hour N-2 for N-1:00:20, and earlier for N-2:00:20
        // today. Example N=8: at 9 it fires tomorrow 6:00:20, at 7 at 8:00:20, at 6 at 7:00:20, at
        // 3 at 6:00:20.
        if (now[Calendar.HOUR_OF_DAY] > notificationHour - 1) {
            future.add(Calendar.DAY_OF_YEAR, 1)
            future[Calendar.HOUR_OF_DAY] = previousHour
            future[Calendar.MINUTE] = 0
            future[Calendar.SECOND] = 20
        } else if (now[Calendar.HOUR_OF_DAY] > previousHour) {
            future[Calendar.HOUR_OF_DAY] = notificationHour
            future[Calendar.MINUTE] = 0
            future[Calendar.SECOND] = 20
        } else if (now[Calendar.HOUR_OF_DAY] == previousHour) {
            future[Calendar.HOUR_OF_DAY] = notificationHour - 1
            future[Calendar.MINUTE] = 0
            future[Calendar.SECOND] = 20
        } else {
            future[Calendar.HOUR_OF_DAY] = previousHour
            future[Calendar.MINUTE] = 0
            future[Calendar.SECOND] = 20
        }
        // setExactAndAllowWhileIdle lets the alarm fire during Doze on API 23 and above. Older
        // versions use plain setExact.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                future.timeInMillis,
                pendingIntent
            )
        } else {
            alarmManager.setExact(
                AlarmManager.RTC_WAKEUP,
                future.timeInMillis,
                pendingIntent
            )
        }
    }

    /**
     * Prefixes the content with today, tomorrow, or a days-later phrase formatted with the day
     * count, and always uses the bookmark icon.
     */
    private fun notifyBirthday(
        person: String,
        content: String,
        day: Int,
        id: Int,
        tag: String
    ) {
        when (day) {
            0 -> {
                showNotification(
                    person,
                    "${context.getString(R.string.today)} $content",
                    R.drawable.ic_bookmark_black_24dp,
                    id,
                    tag
                )
            }

            1 -> {
                showNotification(
                    person,
                    "${context.getString(R.string.tomorrow)} $content",
                    R.drawable.ic_bookmark_black_24dp,
                    id,
                    tag
                )
            }

            else -> {
                showNotification(
                    person,
                    "${context.getString(R.string.remind_days_later, day)} $content",
                    R.drawable.ic_bookmark_black_24dp,
                    id,
                    tag
                )
            }
        }
    }

    /**
     * Builds and posts one notification that opens SplashActivity. An id that is already showing
     * is replaced rather than duplicated.
     */
    private fun showNotification(
        title: String?,
        text: String?,
        iconResId: Int,
        id: Int,
        dateTag: String?
    ) {
        val notificationChannelSetup = NotificationChannelSetup(context)

        // Zero is what getIdentifier returns when no drawable matches, and it is also passed on
        // purpose for lunar dates. In both cases the launcher icon is used.
        @DrawableRes val icon = if (iconResId == 0) {
            R.mipmap.ic_launcher
        } else {
            iconResId
        }
        val conversionBitmap = BitmapFactory.decodeResource(
            notificationChannelSetup.applicationContext.resources,
            icon
        )
        val notificationBuilder = NotificationCompat.Builder(
            notificationChannelSetup,
            NotificationChannelSetup.channelId(notificationChannelSetup.applicationContext)
        )
        notificationBuilder.setSmallIcon(R.drawable.ic_notification_simple)
        notificationBuilder.setLargeIcon(conversionBitmap)
        // Empty titles or texts are left unset rather than set to empty strings.
        if (!TextUtils.isEmpty(title)) {
            notificationBuilder.setContentTitle(title)
        }
        if (!TextUtils.isEmpty(text)) {
            notificationBuilder.setContentText(text)
            // BigTextStyle lets long multi-line note summaries expand instead of being cut to one
            // line.
            val bigTextStyle = NotificationCompat.BigTextStyle()
            bigTextStyle.bigText(text)
            notificationBuilder.setStyle(bigTextStyle)
        }
        // From API 26 on, the channel is created before posting so the channel id is valid. Older
        // versions get the default sound, vibration and lights instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannelSetup.createNotificationChannel()
            notificationBuilder.setChannelId(NotificationChannelSetup.channelId(notificationChannelSetup.applicationContext))
            notificationBuilder.setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
        } else {
            val notification = Notification()
            notification.defaults = notification.defaults or
                (Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS)
            notificationBuilder.setDefaults(notification.defaults)
        }
        notificationBuilder.setAutoCancel(true)
        val targetIntent = Intent(notificationChannelSetup, SplashActivity::class.java)
        targetIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // The action is set to the date tag so that each date's intent differs under
        // Intent.filterEquals. Extras then can't be overwritten by FLAG_UPDATE_CURRENT on another
        // date's pending intent.
        if (!TextUtils.isEmpty(dateTag)) {
            targetIntent.putExtra("dateKey", dateTag)
            targetIntent.action = dateTag
        }
        // The notification id doubles as the request code, which pairs each notification with its
        // own pending intent.
        notificationBuilder.setContentIntent(
            PendingIntent.getActivity(
                notificationChannelSetup,
                id,
                targetIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        )
        notificationChannelSetup.notificationManager().notify(id, notificationBuilder.build())
    }

    /**
     * Posts one notification per birthday stored for the day daysAhead from today. A null or empty
     * list posts nothing.
     */
    private suspend fun birthdayReminder(
        daysAhead: Int, isFromScheduler: Boolean
    ) {
        val dayCal = Calendar.getInstance()
        dayCal.add(Calendar.DAY_OF_YEAR, daysAhead)
        val birthdays = dataManager.birthdaysOn(dayCal)
        birthdays?.run {
            if (!isEmpty()) {
                for (birthday in this) {
                    dataManager.languageTag()
                    // The displayed date is the target day, not the stored birthday.
                    val dateDisplay = lunarDateMonthFormat(
                        context,
                        dayCal.time,
                        dataManager.getLocale(),
                        false
                    )
                    val yearFormat =
                        DateTimeFormatter.ofPattern("yyyyMMdd").withZone(ZoneId.systemDefault())
                    // The tag comes from the stored birthday date, formatted as yyyyMMdd. For
                    // example, 5 March 2024 becomes "20240305".
                    val dateTag = birthday.toLocalDate().format(yearFormat)
                    val title = if (isFromScheduler) {
                        "${context.getString(R.string.birthday)}: $dateDisplay"
                    } else {
                        "${context.getString(R.string.notification_prefix)} ${context.getString(R.string.birthday)}: $dateDisplay"
                    }
                    // The id hashes the tag, " + " and the content, so two people sharing a date
                    // get separate notifications.
                    notifyBirthday(
                        title,
                        birthday.content,
                        daysAhead,
                        (dateTag + " + " + birthday.content).hashCode(),
                        dateTag
                    )
                }
            }
        }
    }

    /**
     * Posts one notification summarising the notes of the target day. It returns early when there
     * are no notes, the day's reminder is off, or every note line is blank.
     */
    private suspend fun notesReminder(
        daysAhead: Int,
        isFromScheduler: Boolean
    ) {
        val dayCal = Calendar.getInstance()
        dayCal.add(Calendar.DAY_OF_YEAR, daysAhead)
        val calNotes = dataManager.notesOn(dayCal)

        if (calNotes.notes.isNullOrBlank() || calNotes.isReminderEnabled.not()) {
            return
        }

        dataManager.languageTag()
        val dateDisplay = lunarDateMonthFormat(
            context,
            dayCal.time,
            dataManager.getLocale(),
            false
        )

        // Notes are stored as one string separated by "|". Each piece is trimmed and empty pieces
        // are dropped.
        val noteLines = calNotes.notes.split("|")
            .map { it.trim() }
            .filter { it.isNotBlank() }
        if (noteLines.isEmpty()) {
            return
        }

        val summarizedTexts = noteLines.run {
            if (this.size == 1) {
                // A single note longer than maxTextLength is cut to 899 characters when its length
                // is odd and to 900 when even, then gets an ellipsis. A 1001-char note keeps 899;
                // a 1000-char note keeps 900.
                if (this[0].length > maxTextLength) {
                    if (this[0].length % 2 == 1) {
                        this[0].substring(0, maxTextLength - 1) + "\u2026"
                    } else {
                        this[0].substring(0, maxTextLength) + "\u2026"
                    }
                } else {
                    this[0]
                }
            } else {
                // Each note is added as "\n• " plus the text until the builder exceeds
                // maxTextLength. At least one note is always added.
                val sb = StringBuilder()
                var index = 0
                while (sb.length <= maxTextLength && index < this.size) {
                    sb.append("\n")
                    sb.append("\u2022 ")
                    sb.append(this[index])
                    index++
                }

                // The limit allows 4 characters per appended line. Example: three 500-char notes
                // stop after two at length 1006, so index is 2 and the limit is 908. The text is
                // cut to 908 and an ellipsis added.
                if (sb.length > maxTextLength + 4 * index) {
                    sb.delete(maxTextLength + 4 * index, sb.length)
                    sb.append("\u2026")
                }

                // If notes were left out, a line is appended with the reminder_notes string
                // formatted with how many remain. In the example above that count is 1.
                sb.toString().let {
                    if (index < this.size) {
                        "$it\n" + context.getString(R.string.reminder_notes, this.size - index)
                    } else {
                        it
                    }
                }
            }
        }

        val path = if (isFromScheduler) {
            "${context.getString(R.string.notes)}: $dateDisplay"
        } else {
            "${context.getString(R.string.notification_prefix)} ${context.getString(R.string.notes)}: $dateDisplay"
        }
        val dateTag = calNotes.id

        // The id combines the notes id and the summary, so a change in the notes' text produces a
        // new notification alongside any earlier one.
        val id = (dateTag + summarizedTexts).hashCode()
        val text = when (daysAhead) {
            0 -> {
                context.getString(R.string.you_have_schedule_today, summarizedTexts)
            }

            1 -> {
                context.getString(R.string.you_have_schedule_tmr, summarizedTexts)
            }

            else -> {
                context.getString(R.string.you_have_schedule_after_days, daysAhead, summarizedTexts)
            }
        }

        showNotification(
            path,
            text,
            R.mipmap.ic_launcher,
            id,
            dateTag
        )
    }

    /**
     * Notifies the holidays, enabled culture festivals and lunar 1st/15th days of the cell
     * daysAhead from today. A missing cell is retried once when displayNotice is true.
     */
    private suspend fun holidayReminder(
        daysAhead: Int,
        region: Region,
        reminderSettingsPreferences: ReminderSettingsPreferences,
        isFromScheduler: Boolean,
        displayNotice: Boolean
    ) {
        // The cell lookup runs on the IO dispatcher. The lookup result decides between notifying
        // and the single delayed retry below.
        val calCell: CalCell? = withContext(Dispatchers.IO) { dataManager.cellAt(daysAhead) }
        if (calCell != null) {
            val festDays = calCell.festDays ?: emptyList()

            // Month and day are zero-padded so the tag is always yyyyMMdd. For example, year 2024,
            // month 3, day 5 gives "20240305".
            val eventMonth = calCell.month.toString().let { if (it.length < 2) "0${it}" else it }
            val eventDay = calCell.day.toString().let { if (it.length < 2) "0${it}" else it }

            var eventDate = calCell.year.toString() + eventMonth + eventDay

            val language = dataManager.languageTag()
            for (festDay in festDays) {
                // Regional holidays only count when one of their regions is of interest
                val isHolidayReminder = (festDay.isPublicHoliday || festDay.isOptionalHoliday)
                    && reminderSettingsPreferences.reminderHolidays
                    && (RegionUtils.getRegions().isEmpty() || festDay.isNationalHoliday || run {
                        val reminderRegionsOfInterest = reminderSettingsPreferences.reminderRegionsOfInterest
                        // regionKeys is a comma-separated list. A null value yields no keys, so a
                        // regional holiday with no keys never matches a region of interest.
                        val regionKeys = festDay.regionKeys?.split(",".toRegex())?.toTypedArray() ?: arrayOf()
                        regionKeys.any { reminderRegionsOfInterest.contains(it) }
                    })
                // Days that don't qualify as holiday reminders can still notify through their
                // culture code. Each listed code reads its own preference toggle, and any other
                // code never reminds.
                val shouldRemind = isHolidayReminder || when (festDay.culture) {
                    3 -> reminderSettingsPreferences.reminderBuddhistTaoistFestivals
                    4 -> reminderSettingsPreferences.reminderKoreanFestivals
                    5 -> reminderSettingsPreferences.reminderMuslimFestivals
                    6 -> reminderSettingsPreferences.reminderHinduFestivals
                    9 -> reminderSettingsPreferences.reminderSikhFestivals
                    10 -> reminderSettingsPreferences.reminderTamilFestivals
                    2 -> reminderSettingsPreferences.reminderChristianFestivals
                    else -> false
                }
                if (shouldRemind) {
                    // A festival whose image name has no drawable gets 0 here, and
                    // showNotification then falls back to the launcher icon.
                    val imageResId = context.resources.getIdentifier(
                        festDay.imageName,
                        "drawable",
                        context.packageName
                    )
                    // Runs without a source post the festival name as the title. Other runs put
                    // notification_prefix before it in the title.
                    if (isFromScheduler) {
                        val tip: String = festDay.getFestiveName(language)
                        // festivalId hashes the FestDay, so the same festival on repeated runs
                        // replaces its notification.
                        holidayNotice(daysAhead, imageResId, festivalId(festDay), tip, eventDate)
                    } else {
                        val title = "${context.getString(R.string.notification_prefix)} ${festDay.getFestiveName(language)}"
                        val content = festDay.getFestiveName(language)
                        holidayNoticeLong(daysAhead, title, content, imageResId, eventDate, festivalId(festDay))
                    }
                }
            }

            // Chinese lunar 1st and 15th day
            if (calCell.chineseLunarDate != null
                && (calCell.chineseLunarDate!!.intLunarDayOfMonth == 1
                    || calCell.chineseLunarDate!!.intLunarDayOfMonth == 15)
                && reminderSettingsPreferences.reminderChineseFirstNFifteen
            ) {
                if (isFromScheduler) {
                    val tip = calCell.chineseLunarDate!!.displayText ?: ""
                    // The lunar notice uses icon id 0, which shows the launcher icon, and the
                    // lunar date's hash as the notification id.
                    holidayNotice(daysAhead, 0, calCell.chineseLunarDate!!.hashCode(), tip, eventDate)
                } else {
                    val title =
                        "${context.getString(R.string.notification_prefix)} ${context.getString(R.string.lunar_first_fifteenth)}"
                    val content = calCell.chineseLunarDate!!.displayText ?: ""
                    holidayNoticeLong(daysAhead, title, content, 0, eventDate, calCell.chineseLunarDate!!.hashCode())
                }
            }
        } else if (displayNotice) {
            // Retry once when the calendar data is not available yet
            delay(10000L)
            // Passing false stops any further retry after this one, so a permanently missing cell
            // costs one 10-second wait per day offset.
            holidayReminder(daysAhead, region, reminderSettingsPreferences, isFromScheduler, false)
        }
    }

    /**
     * Short holiday notice. The same tip text is both the title and the argument of the day-phrase
     * string.
     */
    private fun holidayNotice(
        daysAhead: Int,
        imageResId: Int,
        id: Int,
        tip: String,
        dateTag: String
    ) {
        when (daysAhead) {
            0 -> {
                showNotification(tip, context.getString(R.string.holiday_reminder_today, tip), imageResId, id, dateTag)
            }

            1 -> {
                showNotification(tip, context.getString(R.string.holiday_reminder_tomorrow, tip), imageResId, id, dateTag)
            }

            else -> {
                showNotification(
                    tip,
                    context.getString(R.string.holiday_reminder_after_days, daysAhead, tip),
                    imageResId,
                    id,
                    dateTag
                )
            }
        }
    }

    /**
     * Same day-phrase selection as holidayNotice, but with a separate title and content. Note the
     * id comes last here.
     */
    private fun holidayNoticeLong(
        daysAhead: Int,
        title: String,
        content: String,
        imageResId: Int,
        dateTag: String,
        id: Int
    ) {
        when (daysAhead) {
            0 -> {
                showNotification(title, context.getString(R.string.holiday_reminder_today, content), imageResId, id, dateTag)
            }

            1 -> {
                showNotification(title, context.getString(R.string.holiday_reminder_tomorrow, content), imageResId, id, dateTag)
            }

            else -> {
                showNotification(
                    title,
                    context.getString(R.string.holiday_reminder_after_days, daysAhead, content),
                    imageResId,
                    id,
                    dateTag
                )
            }
        }
    }

    /**
     * Posts the restriction warning only on three one-day windows after the last data-version
     * check, and only when the app is restricted.
     */
    private suspend fun unusedAppRestrictionWarning() {
        val date = System.currentTimeMillis()
        // With a stored value of 0 the elapsed time equals the current epoch millis. That lies far
        // outside every window, so no warning is shown.
        val elapsed = date - dataManager.getLastVersionCheck()
        val isRestricted = UnusedAppRestrictionChecker.isRestricted(context)
        // dayMillis is 86,400,000. The first window runs inclusively from 2,419,200,000 to
        // 2,505,600,000 ms, that is from 28 to 29 days.
        val dayMillis = 24 * 60 * 60 * 1000L
        // Warn in the 4th, 8th and 12th week
        if (isRestricted && (elapsed in dayMillis * 28..dayMillis * 29
                || elapsed in dayMillis * 56..dayMillis * 57
                || elapsed in dayMillis * 84..dayMillis * 85)
        ) {
            val text = context.getString(R.string.unused_app_restricted)
            val notificationChannelSetup = NotificationChannelSetup(context)
            val bitmapIcon = drawableToBitmap(
                IconDrawable(context, MaterialCommunityIcons.mdi_alert_outline)
                    .sizeDp(36)
                    .colorRes(R.color.md_yellow_500)
            )
            // The extra tells SplashActivity it was opened from this warning. CLEAR_TOP reuses an
            // existing instance in the task.
            val intent = Intent(context, SplashActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                val bundle = Bundle()
                bundle.putBoolean("unusedAppRestrictionWarning", true)
                putExtras(bundle)
            }

            notificationChannelSetup.showNotificationWithIntent(
                context.getString(R.string.app_restricted),
                context.getString(R.string.this_app_is_being_restricted),
                bitmapIcon,
                text,
                R.string.app_restricted,
                false,
                intent
            )
        } else {
            AdsLogger.log("showUnusedAppRestrictionWarningNotification skipped.")
        }
    }

    /**
     * Character budget for note summaries. The multi-line case allows 4 extra characters per line
     * on top of it.
     */
    private val maxTextLength = 900

    companion object {
        /**
         * The seed is the current epoch millis modulo 720,000,000. That is below Int.MAX_VALUE, so
         * toInt keeps the value intact.
         */
        private val idCounter = AtomicInteger((System.currentTimeMillis() % 720000000).toInt())

        @JvmStatic
        fun festivalId(festiveDay: FestDay) = festiveDay.hashCode()
    }

}
