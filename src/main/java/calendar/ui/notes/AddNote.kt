package calendar.ui.notes

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.calendar.CalendarDataManager
import app.calendar.notes.NotesViewModel
import com.velrobex.yunocalendar.R
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate

/** A day's note field: the text is added to the day's notes through its NotesViewModel, then [onAdded] runs. */
@Composable
fun AddNote(dataManager: CalendarDataManager, year: Int, month: Int, day: Int, onAdded: () -> Unit) {
    val vm = viewModel(key = "notes/$year/$month/$day") {
        NotesViewModel(SavedStateHandle(mapOf("year" to "$year", "data" to "$month", "dayOfMonth" to "$day")), dataManager)
    }
    val text = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    Row {
        TextField(text.value, { text.value = it }, label = { Text(stringResource(R.string.notes)) })
        TextButton(onClick = {
            scope.launch { if (NotesViewModel.updateNotes(vm, LocalDate(year, month, day), text.value)) { text.value = ""; onAdded() } }
        }) { Text("+") }
    }
}
