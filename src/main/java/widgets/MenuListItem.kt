/*
 * Draws one list row: a leading icon, then a title that fills the remaining width. Only when
 * menuItems is non-empty does it add a three-dot button that opens a dropdown of those items. The
 * remembered `expanded` flag links the two: the button sets it true, and both dismissing the menu
 * and picking an item set it false. Each item is a triple of icon, label and action, and labels
 * are resolved against the current composer like the title.
 */
package widgets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui.content.TextSource as UiText

/**
 * A row with an icon and a title, and a menu button listing the items (icon, label, action); the
 * menu closes when an item is picked.
 */
@Composable
fun MenuListItem(
    modifier: Modifier,
    contentPadding: PaddingValues,
    icon: ImageVector,
    iconModifier: Modifier,
    iconTint: Color,
    title: UiText,
    titleStyle: TextStyle,
    menuItems: List<Triple<ImageVector, UiText, () -> Unit>>
) {
    // Remembered, so the menu stays open across recompositions of this row. It resets to closed
    // when the row leaves composition.
    var expanded by remember { mutableStateOf(false) }
    Row(modifier = modifier.padding(contentPadding), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, null, iconModifier, iconTint)
        Spacer(Modifier.width(8.dp))
        // weight(1f) gives the title the space left after the icon, the 8 dp spacer and the
        // button, which pushes the button to the row's end.
        Text(text = title.resolve(currentComposer), modifier = Modifier.weight(1f), style = titleStyle)
        // With an empty list, neither the button nor the menu is composed.
        if (menuItems.isNotEmpty()) {
            // The Box anchors the dropdown to the button's position.
            Box {
                IconButton(onClick = { expanded = true }) {
                    Icon(Icons.Filled.MoreVert, "MoreVert")
                }
                DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                    // Destructures each triple in list order, so the items appear in the order
                    // given.
                    for ((itemIcon, label, action) in menuItems) {
                        // The menu closes before the action runs, so an action that opens
                        // something else doesn't leave the dropdown showing.
                        DropdownMenuItem(
                            text = { Text(label.resolve(currentComposer)) },
                            onClick = {
                                expanded = false
                                action()
                            },
                            leadingIcon = { Icon(itemIcon, null) }
                        )
                    }
                }
            }
        }
    }
}
