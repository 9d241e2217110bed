package longweekend

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrobex.yunocalendar.model.Region

/**
 * The long weekends heading: the year and the regions whose holidays it counts. Clicking the
 * heading opens the region list, or closes it while it is open. The month, long weekend and day
 * callbacks belong to the long-weekend months, which this page's state does not carry yet.
 */
@Composable
fun LongWeekendSection(
    year: Int,
    regions: List<Region>,
    isRegionListVisible: Boolean,
    onShowRegions: () -> Unit,
    onHideRegions: () -> Unit,
    onLongWeekendMonthClick: (Any?) -> Unit,
    onLongWeekendClick: (Any?, Any?) -> Unit,
    onLongWeekendDayClick: (Any?, Any?, Any?) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Holds no state of its own: a click only calls back, and the caller must flip
        // isRegionListVisible for the list to open or close. Padding comes after clickable, so the
        // padded area takes clicks too.
        Text(
            text = year.toString(),
            modifier = Modifier.fillMaxWidth()
                .clickable { if (isRegionListVisible) onHideRegions() else onShowRegions() }
                .padding(vertical = 8.dp),
            style = MaterialTheme.typography.titleLarge
        )
        // Regions show in the given order; an empty list leaves nothing under the year.
        if (isRegionListVisible) {
            for (region in regions) {
                Text(text = region.name, modifier = Modifier.padding(vertical = 2.dp), style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}
