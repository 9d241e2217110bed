package app.main

import androidx.compose.material3.Badge
import androidx.compose.runtime.Composable

/** The settings list's shared composable parts. */
object SettingsLambdas {
    /** The dot on the reminder and notification rows while the reminders need the user's attention. */
    @JvmField
    val reminderBadge: @Composable () -> Unit = { Badge() }
}
