package settingslist

import androidx.compose.runtime.Composable

/**
 * A row of the settings list: its title, the value under it, a badge, whether it stands out and
 * what a tap does. [defaults] is the caller's mask of the parts it left at their defaults.
 */
class SettingsItem(
    val title: String,
    val subtitle: String?,
    val badge: (@Composable () -> Unit)?,
    val highlighted: Boolean,
    val onClick: () -> Unit,
    val defaults: Int = 0,
)

/** A titled group of rows. */
class SettingsSection(val title: String, val items: List<SettingsItem>)
