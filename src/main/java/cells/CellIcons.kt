package cells

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.ui.graphics.vector.ImageVector

/** The icons of the calendar's screens. */
object CellIcons {
    /** The calendar's icon in a top bar's title. */
    @JvmStatic
    fun titleIcon(): ImageVector = Icons.Filled.DateRange
}
