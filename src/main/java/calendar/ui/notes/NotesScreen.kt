/*
 * NotesScreen is a stateless list: every tap only calls one of its callbacks with the day's notes,
 * a sub-note's text or its index. NotesPage gets or creates the AdsInvalidatorStub view model and
 * points it at the main navigator. It then reloads it and hands it to NotesRoute. NotesRoute
 * collects the view model's flows into states and derives the list and header ui states from them.
 * It builds the NotesScaffoldContent panel from those states and runs it inside a Scaffold. While
 * the view model's delete dialog state is DeleteDialogShown, it also draws a delete confirm whose
 * OK goes through case 6 of CalendarNoteActionHandler.
 */
package calendar.ui.notes

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.TextButton
import androidx.compose.foundation.selection.toggleable
import androidx.compose.ui.Alignment
import app.calendar.notes.DeleteDialogHidden
import app.calendar.notes.DeleteDialogShown
import calendar.viewmodel.tasks.CalendarNoteActionHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import calendar.viewmodel.tasks.NotesScaffoldContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ads.ShouldShowAds
import calendar.viewmodel.tasks.AdsInvalidatorStub
import calendar.viewmodel.tasks.HeaderUiState
import calendar.viewmodel.tasks.NotesUiState
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.data.model.getSubNotes

/**
 * The notes list: the years, the add and clear-all controls, then each day of the chosen year with
 * its options (the reorder dialog) and reminder switch, and its sub-notes; a sub-note's "Edit",
 * "Delete" and "Reorder" go to the three sub-note actions.
 */
@Composable
fun NotesScreen(
    notesUiState: NotesUiState,
    headerUiState: HeaderUiState,
    shouldShowAds: ShouldShowAds,
    hideHeaders: Boolean,
    onYearClick: (Int) -> Any?,
    onPageScrolledTo: (Int) -> Any?,
    onAddNoteClick: () -> Any?,
    onNoteClick: (CalendarNotes2, Int) -> Any?,
    onNoteOptionsClick: (CalendarNotes2, Int) -> Any?,
    onEditSubNote: (CalendarNotes2, String, Int) -> Any?,
    onDeleteSubNote: (CalendarNotes2, String, Int) -> Any?,
    onReorderSubNote: (CalendarNotes2, String, Int) -> Any?,
    onReminderToggled: (CalendarNotes2, Boolean) -> Any?,
    onSyncClick: () -> Any?,
    onBackClick: () -> Any?,
) {
    // The screen is one padded column: the optional header, the add and clear row, then the lazy
    // list of days.
    Column(Modifier.padding(8.dp)) {
        // With hideHeaders true, only the title and year selector are dropped; the controls and
        // the list still show.
        if (!hideHeaders) {
            // The title is the notes string followed by a space and the header state's year.
            Text(stringResource(R.string.notes) + " ${headerUiState.year}", Modifier.padding(8.dp))
            Row {
                // onYearClick receives the year's position in notesUiState.years, not the year.
                // With years [A, B], tapping B passes 1.
                notesUiState.years.forEachIndexed { index, year ->
                    Text("$year", Modifier.clickable { onYearClick(index) }.padding(8.dp))
                }
            }
        }
        // The controls row shows whether or not the header is hidden.
        Row {
            Text("+", Modifier.clickable { onAddNoteClick() }.padding(8.dp))
            // "Clear all" does nothing here but call onSyncClick.
            Text("Clear all", Modifier.clickable { onSyncClick() }.padding(8.dp))
        }
        LazyColumn {
            // No key is given, so each row's composition state follows its position in notes
            // rather than the note itself.
            items(notesUiState.notes) { note ->
                Column(Modifier.padding(8.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(note.dateKey)
                        // Options always passes index 0 along with the day's notes.
                        Text("Options", Modifier.clickable { onNoteOptionsClick(note, 0) }.padding(4.dp))
                        // The whole row is toggleable and hands on the new value. A day with its
                        // reminder on, when tapped, calls onReminderToggled(note, false).
                        Row(Modifier.toggleable(note.isReminderEnabled) { onReminderToggled(note, it) }, verticalAlignment = Alignment.CenterVertically) {
                            // The checkbox has no onCheckedChange, so it only shows the flag; taps
                            // go to the row's toggleable.
                            Checkbox(note.isReminderEnabled, null)
                            Text("Reminder")
                        }
                    }
                    // index is the sub-note's position in getSubNotes(note), and that same index
                    // goes to each of the four callbacks.
                    getSubNotes(note).forEachIndexed { index, sub ->
                        Row {
                            // Tapping the sub-note's text passes only the day's notes and the
                            // index, not the text.
                            Text(sub, Modifier.clickable { onNoteClick(note, index) }.padding(4.dp))
                            Text("Edit", Modifier.clickable { onEditSubNote(note, sub, index) }.padding(4.dp))
                            Text("Delete", Modifier.clickable { onDeleteSubNote(note, sub, index) }.padding(4.dp))
                            Text("Reorder", Modifier.clickable { onReorderSubNote(note, sub, index) }.padding(4.dp))
                        }
                    }
                }
            }
        }
    }
}

/** The calendar graph's notes route: the notes list by year; Back returns. */
@Composable
fun NotesPage(mainViewModel: app.calendar.coroutines.MainViewModel) {
    // The factory runs only when the ViewModelStoreOwner has no such view model yet. It passes
    // null for saved state and navigator and shares mainViewModel's data manager.
    val notesViewModel = androidx.lifecycle.viewmodel.compose.viewModel {
        AdsInvalidatorStub(null, null, mainViewModel.calendarDataManager)
    }
    // Keyed on the view model, this runs once per instance. The navigator is set before reload
    // starts reading notes.
    androidx.compose.runtime.LaunchedEffect(notesViewModel) { notesViewModel.navigator = mainViewModel.navigator; notesViewModel.reload() }
    // Back pops the calendar navigator's back stack. If calendarNavigator or its navController is
    // null, the safe calls make it do nothing.
    NotesRoute(notesViewModel) { mainViewModel.calendarNavigator?.navController?.popBackStack() }
}

/**
 * The notes route: the notes panel of [vm] (NotesScaffoldContent: the notes list, the sub-note sheet,
 * the loading bar and, while one is asked for, the reorder dialog) in a Scaffold.
 */
@Composable
fun NotesRoute(vm: AdsInvalidatorStub, onBackClick: () -> Unit) {
    // Collection runs only while the lifecycle is at least STARTED.
    val years = vm.years.collectAsStateWithLifecycle()
    val year = vm.selectedYear.collectAsStateWithLifecycle()
    val notes = vm.notesList.collectAsStateWithLifecycle()
    // Recomputed whenever years, the chosen year or the notes change. The index is -1 if the
    // chosen year is not in years; with years [A, B] and B chosen, it is 1.
    val notesState = remember(vm) { derivedStateOf { NotesUiState(years.value, years.value.indexOf(year.value), notes.value) } }
    val headerState = remember(vm) { derivedStateOf { HeaderUiState(year.value) } }
    val loading = vm.loading.collectAsStateWithLifecycle()
    // Animates to 1 while the view model is loading and back to 0 after.
    val progress = animateFloatAsState(if (loading.value) 1f else 0f)
    // scroll starts at 0 and is kept across recompositions.
    val scroll = remember { mutableStateOf(0) }
    val focusRequester = remember { FocusRequester() }
    // The panel receives State objects rather than values, so it reads the current values itself
    // when it composes.
    val panel = NotesScaffoldContent(
        vm, false, { vm.onAddNoteClick() }, onBackClick, notesState, headerState, vm.subNoteSheetState.collectAsStateWithLifecycle(), LocalContext.current,
        focusRequester, scroll, loading, progress, vm.uiState.collectAsStateWithLifecycle(),
    )
    // The panel is run with the Scaffold's content padding in the current composer.
    Scaffold { padding -> panel(padding, currentComposer, 0) }
    // The delete confirm: OK runs the delete case of the sub-note actions, Cancel closes it.
    (vm.deleteDialogState.collectAsStateWithLifecycle().value as? DeleteDialogShown)?.let { shown ->
        AlertDialog(
            onDismissRequest = { vm._deleteDialogState.value = DeleteDialogHidden },
            confirmButton = {
                TextButton({
                    // Runs case 6 of the sub-note actions on vm with the dialog's notes, message
                    // and reminderType. Hiding the dialog is left to that action.
                    CalendarNoteActionHandler(3, vm, AdsInvalidatorStub::class.java, "onConfirmDeleteSubNote", "", 0, 6)(shown.calendarNotes, shown.message, shown.reminderType)
                }) { Text(stringResource(android.R.string.ok)) }
            },
            dismissButton = { TextButton({ vm._deleteDialogState.value = DeleteDialogHidden }) { Text(stringResource(android.R.string.cancel)) } },
            title = { Text("Delete") },
            text = { Text(shown.message) },
        )
    }
}
