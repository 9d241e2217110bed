package calendar.ui.notes

import app.ads.collect.EventDispatcher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.calendar.CalendarDataManager
import app.calendar.coroutines.HostActivity
import app.calendar.dates.dateToKey
import app.calendar.notes.DatePickerLoader
import app.calendar.notes.DeleteDialogHidden
import app.calendar.notes.DeleteDialogShown
import app.calendar.notes.EditSubNoteUiState
import app.calendar.notes.NotesViewModel
import app.convert.DateConverter
import app.interactive2.ActivityBindingLambda
import calendar.viewmodel.tasks.CalendarNoteActionHandler
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.revamp.data.model.getSubNotes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate

/** The day's NotesViewModel, one per day, which the day's note field and the day's holidays share. */
@Composable
fun dayNotesViewModel(dataManager: CalendarDataManager, year: Int, month: Int, day: Int): NotesViewModel =
    viewModel(key = "notes/$year/$month/$day") {
        // The key makes one view model per day in the owner's store. The factory runs only the
        // first time, so later calls get that same instance. The month goes in under "data", and
        // all three values are strings.
        NotesViewModel(SavedStateHandle(mapOf("year" to "$year", "data" to "$month", "dayOfMonth" to "$day")), dataManager)
    }

/** A day's note field: the text is added to the day's notes through its NotesViewModel, then [onAdded] runs. */
@Composable
fun AddNote(dataManager: CalendarDataManager, year: Int, month: Int, day: Int, onAdded: () -> Unit) {
    val vm = dayNotesViewModel(dataManager, year, month, day)
    // This is not keyed on the day, so typed text stays when the day changes.
    val text = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    Row {
        TextField(text.value, { text.value = it }, label = { Text(stringResource(R.string.notes)) })
        // The text is cleared and onAdded runs only when updateNotes reports true. Otherwise the
        // text stays for another try.
        TextButton(onClick = {
            scope.launch { if (NotesViewModel.updateNotes(vm, LocalDate(year, month, day), text.value)) { text.value = ""; onAdded() } }
        }) { Text("+") }
    }
    // onAdded is also the list's change callback, so edits and deletes there run it too.
    DayNotes(vm, dataManager, LocalDate(year, month, day), onAdded)
}

/**
 * The day's sub-notes, each with Edit and Delete (the sub-note actions 7 and 8 on the day's
 * NotesViewModel). The editor and the delete confirm read the view model's edit and delete states:
 * the editor's day opens the note date picker (DatePickerLoader), its Save saves the sub-note in
 * place or, for another day, moves it there (action 4); the confirm's OK deletes it (action 6), or
 * the whole day's notes when asked by Delete notes.
 * Once the day's notes are saved again, [onChanged] runs.
 */
@Composable
private fun DayNotes(vm: NotesViewModel, dataManager: CalendarDataManager, date: LocalDate, onChanged: () -> Unit) {
    val host = LocalContext.current as? HostActivity
    // This restarts when vm or host changes. host is null when the context is not a HostActivity.
    LaunchedEffect(vm, host) { ActivityBindingLambda(vm, host, null).invoke(this, null) }
    // Remembered per date, so the notes flow below is built once per day, not at each
    // recomposition.
    val calendar = remember(date) { DateConverter.toCalendar(date) }
    // Null until the first read, which runs on the IO dispatcher.
    val notes by remember(calendar) { dataManager.calendarNotesFlow(calendar).flowOn(Dispatchers.IO) }.collectAsState(null)
    val edit by vm.editSubNoteState.collectAsState()
    val delete by vm.deleteDialogState.collectAsState()
    var saving by remember { mutableStateOf<Any?>(null) }
    // saving holds the day's notes as they stood when Save or OK was tapped. onChanged runs once a
    // later value differs from them, and never before a save is asked for.
    LaunchedEffect(notes) { if (saving != null && notes != saving) onChanged() }
    val scope = rememberCoroutineScope()
    // These are the sub-note actions bound to vm with three arguments. The case picks one: 7 edit,
    // 8 delete, 4 save, 6 confirmed delete.
    fun action(case: Int) = CalendarNoteActionHandler(3, vm, NotesViewModel::class.java, "", "", 0, case)
    // Until the notes are read nothing is drawn, dialogs included.
    val day = notes ?: return
    getSubNotes(day).forEachIndexed { index, sub ->
        Row {
            Text(sub, Modifier.padding(8.dp))
            TextButton({ action(7)(day, sub, index) }) { Text("Edit") }
            TextButton({ action(8)(day, sub, index) }) { Text("Delete") }
        }
    }
    // The day's notes all at once, after the same confirm (EventDispatcher 26).
    if (getSubNotes(day).isNotEmpty()) {
        TextButton({ EventDispatcher(1, vm, NotesViewModel::class.java, "onDeleteCalCellNotesClick", "", 0, 26)(day) }) { Text("Delete notes") }
    }
    (edit as? EditSubNoteUiState.Loaded)?.let { editor ->
        var text by remember(editor.calendarNotes, editor.reminderType) { mutableStateOf(editor.reminderMessage) }
        AlertDialog(
            onDismissRequest = { vm._editSubNoteState.value = EditSubNoteUiState.Idle },
            confirmButton = { TextButton({ saving = day; action(4)(editor.calendarNotes, text, editor.reminderType) }) { Text(stringResource(R.string.save)) } },
            dismissButton = { TextButton({ vm._editSubNoteState.value = EditSubNoteUiState.Idle }) { Text(stringResource(android.R.string.cancel)) } },
            text = {
                Column {
                    // An input longer than maxCharacters is dropped whole, not cut, so such a
                    // paste leaves the text unchanged.
                    TextField(text, { if (it.length <= editor.maxCharacters) text = it })
                    // The picker runs in this composition's scope and is cancelled if the list
                    // leaves.
                    Text(dateToKey(editor.selectedDate), Modifier.clickable { scope.launch { DatePickerLoader(vm).load() } }.padding(8.dp))
                }
            },
        )
    }
    (delete as? DeleteDialogShown)?.let { shown ->
        AlertDialog(
            onDismissRequest = { vm._deleteDialogState.value = DeleteDialogHidden },
            confirmButton = { TextButton({ saving = day; action(6)(shown.calendarNotes, shown.message, shown.reminderType) }) { Text(stringResource(android.R.string.ok)) } },
            dismissButton = { TextButton({ vm._deleteDialogState.value = DeleteDialogHidden }) { Text(stringResource(android.R.string.cancel)) } },
            title = { Text("Delete") },
            text = { Text(shown.message) },
        )
    }
}
