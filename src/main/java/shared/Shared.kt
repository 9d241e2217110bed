package shared

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

/** The navigation icon of a top bar that closes its screen. */
fun navigationIcon(): ImageVector = Icons.Filled.Close
