package app.util

import android.content.Context
import android.provider.Settings
import java.util.UUID

/** The id that the install record keeps for this device. */
object DeviceIdProvider {
    /** The device's Android id; null when it has none. */
    @JvmStatic
    fun readDeviceId(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    /** A new random id, for a device without an Android id. */
    @JvmStatic
    fun fallbackDeviceId(): String = UUID.randomUUID().toString()
}
