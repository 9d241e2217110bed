package calendar.viewmodel.tasks

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.TextFieldValue
import app.calendar.notes.NoteEntry
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.velrobex.yunocalendar.R
import androidx.compose.foundation.clickable
import app.convert.DateConverter
import app.ads.collect.EventDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Whether a field is to take the focus once shown. */
interface FocusTrigger

data class FocusTriggerState(val shouldFocus: Boolean) : FocusTrigger

/**
 * The notes panel's sub-note sheet: the sub-note being edited (focused once shown), at most the
 * sheet's number of characters (EventDispatcher 13); its day opens the note date picker. Save runs
 * NotesActionLambda 0 over EventDispatcher 14; an unchanged text and day only close the sheet.
 */
class NotesSheetContent(
    val screenActions: AdsInvalidatorStub,
    val context: Context,
    val focusRequester: FocusRequester,
    val scrollState: MutableState<*>,
    val visibilityState: State<*>,
    val kind: Int,
) : Function3<Any?, Composer, Int, Unit> {
    /**
     * Built once per instance. invoke ignores scope and changed and always passes 0.
     */
    private val content: @Composable () -> Unit = { NotesSheet(screenActions, focusRequester) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, 0)
}

@Composable
private fun NotesSheet(vm: AdsInvalidatorStub, focusRequester: FocusRequester) {
    val sheet by vm.subNoteSheetState.collectAsState()
    // Nothing is drawn while no sub-note is being edited. The early return comes before any effect
    // is set up.
    val editing = vm._editingSubNote.collectAsState().value ?: return
    val text by vm.noteText.collectAsState()
    // Keyed on editing, so the field's text is reset to the sub-note's own only when another
    // sub-note opens, not on every recomposition.
    LaunchedEffect(editing) { vm.noteText.value = editing.second }
    // Tracks the field's focus and is handed to NotesActionLambda on save.
    val focused = remember { mutableStateOf(false) }
    // The focus moves on the main thread, which draws the screen.
    LaunchedEffect(editing) { withContext(Dispatchers.Main) { delayedCallbackSuspend(FocusTriggerState(true), focusRequester) } }
    // The sheet starts on its sub-note's day; the day opens the note date picker (LoadCalendarSettingsTask).
    LaunchedEffect(editing, sheet.date) { vm._addEditNotesDialogUiData.value = vm._addEditNotesDialogUiData.value.copy(selectedDate = sheet.date) }
    val date = vm.addEditNotesDialogUiData.collectAsState().value.selectedDate
    Column(Modifier.fillMaxWidth().padding(8.dp)) {
        Text(java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM).format(DateConverter.toCalendar(date).time), Modifier.clickable { vm.viewModelScope.launch(block = LoadCalendarSettingsTask(vm, null)) }.padding(4.dp))
        // Input longer than sheet.maxChars is dropped whole rather than cut, so the field keeps
        // its previous text.
        TextField(text, { if (it.length <= sheet.maxChars) EventDispatcher(1, vm, AdsInvalidatorStub::class.java, "onNoteTextChange", "", 0, 13)(it) }, Modifier.fillMaxWidth().focusRequester(focusRequester).onFocusChanged { focused.value = it.isFocused })
        Row {
            TextButton({ vm.dismissSubNoteSheet() }) { Text(stringResource(android.R.string.cancel)) }
            // The save clears the edit, which closes the sheet; a blank text keeps it open.
            val save = { note: String -> EventDispatcher(1, vm, AdsInvalidatorStub::class.java, "onSaveNoteClick", "", 0, 14)(note); if (vm._editingSubNote.value == null) vm.dismissSubNoteSheet() }
            TextButton({
                // text and date are the values read at the click. An unchanged day only closes the
                // sheet, and a changed one saves the current text.
                NotesActionLambda(vm.viewModelScope, NoteEntry(editing.first, editing.third),
                    { if (date == sheet.date) vm.dismissSubNoteSheet() else save(text) },
                    { _: Any?, note: Any?, _: Any? -> save(note as String) }, focused, mutableStateOf(Z0.A_2(TextFieldValue(text))), 0).invoke()
            }) { Text(stringResource(R.string.save)) }
        }
    }
}
