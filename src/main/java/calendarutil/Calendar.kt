package calendarutil

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.ui.graphics.vector.ImageVector

/** The top bar's back arrow. */
fun backIcon(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack

/** The top bar's action: its menu of more actions. */
fun actionIcon(): ImageVector = Icons.Filled.MoreVert
