/*
 * Draws a month's title as centred, full-width text taken from the first value of the state's
 * month pair. A click passes the pair's second value to onClick.
 */
package calendar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.MonthTitleUiState

/** The month's title; a click hands on the month it names. */
@Composable
fun MonthTitle(monthTitle: MonthTitleUiState, onClick: (Any?) -> Unit) {
    // Padding is applied after clickable, so the area that reacts to taps includes the 4dp of
    // vertical padding.
    Text(
        text = monthTitle.months.first,
        modifier = Modifier.fillMaxWidth().clickable { onClick(monthTitle.months.second) }.padding(vertical = 4.dp),
        style = MaterialTheme.typography.titleMedium,
        textAlign = TextAlign.Center
    )
}
