// Stand-in for androidx.core's NotificationCompat (androidx.core is Android-only, not served): a
// notification builder that hands each setting on to the platform's Notification.Builder, leaving
// out what the running Android version lacks.
package androidx.core.app

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.os.Build

class NotificationCompat private constructor() {
    class Builder(context: Context, channelId: String) {
        private val builder =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Notification.Builder(context, channelId)
            } else {
                @Suppress("DEPRECATION")
                Notification.Builder(context)
            }

        fun setSmallIcon(icon: Int): Builder = apply { builder.setSmallIcon(icon) }

        fun setLargeIcon(icon: Bitmap?): Builder = apply { builder.setLargeIcon(icon) }

        fun setContentTitle(title: CharSequence?): Builder = apply { builder.setContentTitle(title) }

        fun setContentText(text: CharSequence?): Builder = apply { builder.setContentText(text) }

        fun setStyle(style: Style?): Builder = apply { builder.setStyle(style?.platformStyle()) }

        fun setChannelId(channelId: String): Builder = apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) builder.setChannelId(channelId)
        }

        fun setBadgeIconType(icon: Int): Builder = apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) builder.setBadgeIconType(icon)
        }

        @Suppress("DEPRECATION")
        fun setDefaults(defaults: Int): Builder = apply { builder.setDefaults(defaults) }

        fun setAutoCancel(autoCancel: Boolean): Builder = apply { builder.setAutoCancel(autoCancel) }

        fun setContentIntent(intent: PendingIntent?): Builder = apply { builder.setContentIntent(intent) }

        fun build(): Notification = builder.build()
    }

    abstract class Style {
        internal abstract fun platformStyle(): Notification.Style
    }

    class BigTextStyle : Style() {
        private var bigText: CharSequence? = null

        fun bigText(text: CharSequence?): BigTextStyle = apply { bigText = text }

        override fun platformStyle(): Notification.Style = Notification.BigTextStyle().bigText(bigText)
    }

    companion object {
        const val BADGE_ICON_SMALL = 1
    }
}
