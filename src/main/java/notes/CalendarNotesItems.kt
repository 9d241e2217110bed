package notes

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calendar.ui2.LocaleHelper
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The notes list: the countdown, then for each day (a CalendarNotes2 key) its date header and
 * its sub-notes (the key's list of strings), and a button to add a note. Edit, delete, reorder and
 * open-date callbacks get the day, the sub-note and its index; reordering is offered when a day
 * has more than one sub-note.
 */
fun LazyListScope.calendarNotesItems(
    grouped: LinkedHashMap<*, *>,
    onReminderToggled: (CalendarNotes2, Boolean) -> Unit,
    locale: Locale,
    languageCode: String,
    useCustomDateFormat: Boolean,
    onEditNote: (Any?, Any?, Any?) -> Unit,
    onDeleteNote: (Any?, Any?, Any?) -> Unit,
    onReorderNote: (Any?, Any?, Any?) -> Unit,
    onOpenNoteDate: (Any?, Any?, Any?) -> Unit,
    countdownMillis: Long,
    onAddNoteClick: () -> Unit
) {
    item { LocaleHelper.CountdownDays(countdownMillis) }
    // LinkedHashMap keeps insertion order, so days show as the caller put them.
    for ((key, value) in grouped) {
        // Keys must be CalendarNotes2 and values lists of String; anything else throws here while
        // the list is built.
        val note = key as CalendarNotes2
        val subNotes = (value as List<*>).map { it as String }
        // Formatted in the note's own calendar zone so the key names the note's day, not the
        // device's; Locale.ROOT keeps ASCII digits.
        val dateKey = SimpleDateFormat("yyyy_MM_dd", Locale.ROOT).also { it.timeZone = note.calendar.timeZone }.format(note.calendar.time)
        item { LocaleHelper.NoteDateHeader(note, onReminderToggled, locale, languageCode, useCustomDateFormat) }
        // index is the sub-note's place in its day's list, passed with the note to every callback;
        // reordering is offered only when the day has two or more.
        subNotes.forEachIndexed { index, subNote ->
            item {
                LocaleHelper.SubNoteRow(
                    dateKey = dateKey,
                    subNote = subNote,
                    isReorderable = subNotes.size > 1,
                    onOpenDateClick = { onOpenNoteDate(note, it, index) },
                    onEditClick = { onEditNote(note, it, index) },
                    onDeleteClick = { onDeleteNote(note, it, index) },
                    onReorderClick = { onReorderNote(note, it, index) }
                )
            }
        }
    }
    item {
        IconButton(onClick = onAddNoteClick, modifier = Modifier.fillMaxWidth().padding(8.dp)) {
            Icon(Icons.Filled.Add, "Add")
        }
    }
}
