package app.status

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** Whether the app may read the device calendars, which the main screen asks for. */
object StatusCheck {
    /**
     * Denied and never asked both give false; this only reads the state and never asks.
     */
    @JvmStatic
    fun check(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
}
