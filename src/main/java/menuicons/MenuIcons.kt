package menuicons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.ui.graphics.vector.ImageVector

/** The top bar's menu (drawer) icon. */
fun menuIcon(): ImageVector = Icons.Filled.Menu
