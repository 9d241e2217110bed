package calendar.ui.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import calendar.ui.reorder.ReorderDialogState
import calendar.ui.reorder.ReorderRequested

/**
 * The reorder dialog of a day's sub-notes: "Up" moves a sub-note one place up; "Save" hands the
 * day's key, the sub-notes joined by " | " in their new order and the reminder flag to [onSave].
 * While the order is saved it shows nothing to change.
 */
@Composable
fun NotesReorderDialog(
    scroll: Float,
    state: ReorderDialogState,
    onDismiss: () -> Any?,
    onSave: (String, String, Boolean) -> Any?,
    onClose: () -> Any?,
) {
    // Only a ReorderRequested carries notes. While the dialog is hidden or saving, request is
    // null, the list is empty and Save stays disabled.
    val request = state as? ReorderRequested
    // Keyed on the request, so a new request starts again from its stored order, while
    // recompositions keep the moves made. "a | b" splits to [a, b]; an empty notes string gives
    // one empty row.
    val order = remember(request) { mutableStateOf(request?.notes?.split(" | ").orEmpty()) }
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            TextButton(enabled = request != null, onClick = {
                request?.let { onSave(it.dateKey, order.value.joinToString(" | "), it.isReminderEnabled) }
            }) { Text("Save") }
        },
        dismissButton = { TextButton(onClick = { onClose() }) { Text("Cancel") } },
        text = {
            Column {
                order.value.forEachIndexed { index, sub ->
                    Row {
                        Text(sub, Modifier.padding(4.dp))
                        if (index > 0) Text("Up", Modifier.clickable {
                            // A new list is assigned rather than the old one changed, so the state
                            // sees the move. Up on index 2 of [a, b, c] gives [a, c, b].
                            order.value = order.value.toMutableList().apply { add(index - 1, removeAt(index)) }
                        }.padding(4.dp))
                    }
                }
            }
        },
    )
}
