/*
 * Draws a scrollable list of settings sections for callers that pass a composer and change flags
 * by hand. The entry point wraps the real composable in a lambda and calls it with the given
 * composer. SectionList draws the optional header and then each section's title followed by its
 * rows, and SettingsRow draws one row.
 */
package composeutils

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import datastore.SharedPreferencesDataStore
import settingslist.SettingsItem
import settingslist.SettingsSection

/** The settings list's composables, called as the Compose compiler emits calls: composer and change flags last. */
object ComposeUtils {
    /** The sections one under the other, each a title over its rows; the list scrolls. */
    @JvmStatic
    fun sectionList(
        sections: List<SettingsSection>, dataStore: SharedPreferencesDataStore, modifier: Modifier?,
        header: (@Composable () -> Unit)?, reverse: Boolean, composer: Composer, changed: Int, defaults: Int,
    ) {
        // A null modifier falls back to the empty Modifier, so callers may leave it out.
        val content: @Composable () -> Unit = { SectionList(sections, modifier ?: Modifier, header) }
        // The lambda is called as a plain function of the composer and a flags value; passing 0
        // gives it no change information from this caller.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

@Composable
private fun SectionList(sections: List<SettingsSection>, modifier: Modifier, header: (@Composable () -> Unit)?) {
    // The scroll state is remembered, so the scroll position survives recomposition; the header
    // sits inside the column and scrolls away with the sections.
    Column(modifier.verticalScroll(rememberScrollState())) {
        header?.invoke()
        for (section in sections) {
            // Titles get no bottom padding, because the first row's own 8dp vertical padding
            // separates it from the title.
            Text(
                section.title, Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp),
                color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.titleSmall,
            )
            // A section with no items shows only its title.
            for (item in section.items) SettingsRow(item)
        }
    }
}

@Composable
private fun SettingsRow(item: SettingsItem) {
    // Clickable comes before padding, so taps on the padded margin also reach onClick.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = item.onClick).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 gives the text column all the width the badge leaves, which pushes the badge to
        // the row's end.
        Column(Modifier.weight(1f)) {
            // A null weight keeps the text style's own weight, so only highlighted items change.
            Text(item.title, fontWeight = if (item.highlighted) FontWeight.Bold else null)
            item.subtitle?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        }
        // With no badge, the text column fills the whole row.
        item.badge?.invoke()
    }
}
