package notification

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.velrobex.yunocalendar.R

/** Posts the app's reminder notifications on its reminder channel. */
class NotificationChannelSetup(base: Context) : ContextWrapper(base) {

    /**
     * The !! throws if the system returns no NotificationManager; every channel and post call here
     * goes through it.
     */
    fun notificationManager(): NotificationManager = getSystemService(NotificationManager::class.java)!!

    /** Creates the reminder channel; creating it again leaves it as it is. */
    fun createNotificationChannel() {
        // Channels exist only from API 26; below it notifications are posted without one and the
        // channel id is not used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId(applicationContext),
                getString(R.string.reminders_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            // The id is the same string channelId gives, so post() and the builder find this
            // channel.
            notificationManager().createNotificationChannel(channel)
        }
    }

    /** The app's reminder channels (the settings' notifications switch creates them). */
    fun createChannels() = createNotificationChannel()

    /** The group that the reminder channels are shown under in the system settings. */
    fun createGroups() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Only the group is created here; none of the channels in this file is put into it.
            notificationManager().createNotificationChannelGroup(
                android.app.NotificationChannelGroup(packageName + ".reminders", getString(R.string.reminders_channel_name)))
        }
    }

    /** The channel that messages from the server are posted on. */
    fun createDefaultChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager().createNotificationChannel(NotificationChannel(
                packageName + ".default", getString(R.string.default_channel_name), NotificationManager.IMPORTANCE_DEFAULT))
        }
    }

    /**
     * A notification with a large icon that opens the app, at the day of dateKey (yyyyMMdd) when
     * one is given; tag and id name it, so that a later one with both the same replaces it.
     */
    fun showBitmapNotification(
        title: String,
        text: String,
        dateKey: String,
        tag: String,
        largeIcon: Bitmap,
        id: Int,
        autoCancel: Boolean,
    ) {
        // The launch intent is null when the package has no launcher activity; an empty Intent
        // then stands in for it.
        val intent = packageManager.getLaunchIntentForPackage(packageName) ?: Intent()
        // Assigning replaces any flags the launch intent came with, rather than adding to them.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // With an empty dateKey no extra is added, so the app opens as its launcher would.
        if (dateKey.isNotEmpty()) {
            intent.putExtra("dateKey", dateKey)
        }
        // The short text is also the expanded text.
        post(title, text, text, largeIcon, id, tag, autoCancel, intent)
    }

    /** A notification with a large icon and a long text that starts this intent when tapped. */
    fun showNotificationWithIntent(
        title: String,
        text: String,
        largeIcon: Bitmap,
        bigText: String,
        id: Int,
        autoCancel: Boolean,
        intent: Intent,
    ) {
        // An empty tag posts the notification untagged, so the id alone names it.
        post(title, text, bigText, largeIcon, id, "", autoCancel, intent)
    }

    private fun post(
        title: String,
        text: String,
        bigText: String,
        largeIcon: Bitmap,
        id: Int,
        tag: String,
        autoCancel: Boolean,
        intent: Intent,
    ) {
        // Posting to a channel that does not exist shows nothing from API 26 on, so the channel is
        // created first; creating it again costs nothing.
        createNotificationChannel()
        // The id is also the PendingIntent's request code: notifications with different ids keep
        // their own intents, while FLAG_UPDATE_CURRENT makes a repost with the same id update the
        // earlier intent's extras. FLAG_IMMUTABLE is required from API 31.
        val notification = NotificationCompat.Builder(this, channelId(applicationContext))
            .setSmallIcon(R.drawable.ic_notification_simple)
            .setLargeIcon(largeIcon)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(bigText))
            .setAutoCancel(autoCancel)
            .setContentIntent(
                PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            )
            .build()
        // A null tag means untagged; tag and id together decide which notification is replaced.
        notificationManager().notify(tag.ifEmpty { null }, id, notification)
    }

    companion object {
        /** The id of the channel that reminders are posted on. */
        @JvmStatic
        fun channelId(context: Context): String = context.packageName + ".reminders"

        /** Whether notifications may be posted: the user's switch, and POST_NOTIFICATIONS on API 33+. */
        @JvmStatic
        fun isNotificationPermissionGranted(context: Context): Boolean =
            context.getSystemService(NotificationManager::class.java)!!.areNotificationsEnabled() &&
                (Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED)

        /** Whether exact alarms may be set (always before API 31). */
        @JvmStatic
        fun canScheduleExactAlarms(context: Context): Boolean =
            Build.VERSION.SDK_INT < 31 || context.getSystemService(AlarmManager::class.java)!!.canScheduleExactAlarms()
    }
}
