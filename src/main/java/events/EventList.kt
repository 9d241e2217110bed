/*
 * Draws a month's events: while the state is LOADING only a centred progress indicator shows,
 * otherwise each event becomes one full-width tappable row with its date text then its title, in
 * list order. The caller owns the events and the state and passes them in on each composition. A
 * tap hands that row's event to onYunoEventClick. noteIcon gives the auto-mirrored Notes icon.
 */
package events

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Notes
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.yunoevents.YunoEvent

/** Whether the month's events are still being loaded. */
enum class EventListState {
    /**
     * LOADING takes precedence over the events, so a non-empty list is not drawn until the state
     * is LOADED.
     */
    LOADING,
    LOADED
}

/** The icon that marks notes. */
fun noteIcon(): ImageVector = Icons.AutoMirrored.Filled.Notes

/**
 * The month's events, one clickable row each, with a progress indicator while loading. The wide
 * layout's list sits in its own column and gets more side padding.
 */
@Composable
fun EventList(
    modifier: Modifier,
    isWideLayout: Boolean,
    isCurrentMonth: Boolean,
    events: List<YunoEvent>,
    eventsState: EventListState,
    onYunoEventClick: (YunoEvent) -> Unit
) {
    // Side padding is 12 dp on each side in the wide layout and 8 dp otherwise; vertical padding
    // is 4 dp in both.
    val sidePadding = if (isWideLayout) 12.dp else 8.dp
    Column(modifier = modifier.padding(horizontal = sidePadding, vertical = 4.dp)) {
        if (eventsState == EventListState.LOADING) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally).padding(8.dp))
        } else {
            // An empty list in the LOADED state draws nothing, with no placeholder row.
            for (event in events) {
                // Because clickable comes before padding, the tap target includes the 6 dp above
                // and below the text.
                Row(
                    modifier = Modifier.fillMaxWidth().clickable { onYunoEventClick(event) }.padding(vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = event.dateText, style = MaterialTheme.typography.bodySmall)
                    Spacer(Modifier.width(8.dp))
                    Text(text = event.title, style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
    }
}
