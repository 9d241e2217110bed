package calendar.ui.notes

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ads.ShouldShowAds
import calendar.ui.dialog.NotesReorderDialog
import calendar.ui.reorder.ReorderDialogHidden
import calendar.viewmodel.tasks.AdsInvalidatorStub
import calendar.viewmodel.tasks.CalendarNoteActionHandler
import calendar.viewmodel.tasks.HeaderUiState
import calendar.viewmodel.tasks.NotesUiState
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.data.model.getSubNotes

/**
 * The notes list: the years, then each day of the chosen year with its sub-notes; a sub-note's
 * "Edit", "Delete" and "Reorder" go to the three sub-note actions.
 */
@Composable
fun NotesScreen(
    notesUiState: NotesUiState,
    headerUiState: HeaderUiState,
    shouldShowAds: ShouldShowAds,
    hideHeaders: Boolean,
    onYearClick: (Int) -> Unit,
    onPageScrolledTo: (Int) -> Unit,
    onAddNoteClick: () -> Unit,
    onNoteClick: (CalendarNotes2, Int) -> Unit,
    onNoteOptionsClick: (CalendarNotes2, Int) -> Unit,
    onEditSubNote: (CalendarNotes2, String, Int) -> Unit,
    onDeleteSubNote: (CalendarNotes2, String, Int) -> Unit,
    onReorderSubNote: (CalendarNotes2, String, Int) -> Unit,
    onReminderToggled: (CalendarNotes2, Boolean) -> Unit,
    onSyncClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    Column(Modifier.padding(8.dp)) {
        if (!hideHeaders) {
            Text(stringResource(R.string.notes) + " ${headerUiState.year}", Modifier.padding(8.dp))
            Row {
                notesUiState.years.forEachIndexed { index, year ->
                    Text("$year", Modifier.clickable { onYearClick(index) }.padding(8.dp))
                }
            }
        }
        LazyColumn {
            items(notesUiState.notes) { note ->
                Column(Modifier.padding(8.dp)) {
                    Text(note.dateKey)
                    getSubNotes(note).forEachIndexed { index, sub ->
                        Row {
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
    val notesViewModel = androidx.lifecycle.viewmodel.compose.viewModel {
        AdsInvalidatorStub(null, null, mainViewModel.calendarDataManager)
    }
    androidx.compose.runtime.LaunchedEffect(notesViewModel) { notesViewModel.navigator = mainViewModel.navigator; notesViewModel.reload() }
    NotesRoute(notesViewModel) { mainViewModel.calendarNavigator?.navController?.popBackStack() }
}

/** The notes route: the notes list of [vm] and, while one is asked for, its reorder dialog. */
@Composable
fun NotesRoute(vm: AdsInvalidatorStub, onBackClick: () -> Unit) {
    val years by vm.years.collectAsStateWithLifecycle()
    val year by vm.selectedYear.collectAsStateWithLifecycle()
    val notes by vm.notesList.collectAsStateWithLifecycle()
    val reorder by vm.uiState.collectAsStateWithLifecycle()
    fun ref(name: String, case: Int): (CalendarNotes2, String, Int) -> Unit = { note, sub, index ->
        CalendarNoteActionHandler(3, vm, AdsInvalidatorStub::class.java, name,
            "$name(Lcom/velrobex/yunocalendar/revamp/data/model/CalendarNotes2;Ljava/lang/String;I)V", 0, case)(note, sub, index)
    }
    NotesScreen(
        NotesUiState(years, years.indexOf(year), notes), HeaderUiState(year), vm.shouldShowAds, false,
        { vm.onYearClick(it) }, {}, {}, { _, _ -> }, { _, _ -> },
        ref("onEditSubNote", 1), ref("onDeleteSubNote", 2), ref("onReorderSubNote", 3),
        { _, _ -> }, {}, onBackClick,
    )
    if (reorder != ReorderDialogHidden) {
        val dismiss = { vm._uiState.value = ReorderDialogHidden }
        val save = CalendarNoteActionHandler(3, vm, AdsInvalidatorStub::class.java, "onSaveNotesOrder",
            "onSaveNotesOrder(Ljava/lang/String;Ljava/lang/String;Z)V", 0, 0)
        NotesReorderDialog(0f, reorder, dismiss, { key, notes, reminder -> save(key, notes, reminder) }, dismiss)
    }
}
