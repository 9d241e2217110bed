/*
 * Collects the birthday list, search text, edited birthday and error flag from the view model's
 * flows, and routes taps through EventDispatcher to view model methods named by string. The form's
 * name and date are local state remembered against the edited birthday, so selecting another
 * birthday, or clearing the selection, resets both fields. Saving clears the error flag, calls
 * saveBirthday with the old and new birthday, and empties the form once the job completes unless
 * the view model has raised the error flag.
 */
package screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.calendar.coroutines.HostActivity
import app.settings.AdsStateCollector
import app.settings.BirthdayListUiState
import app.settings.saveBirthday
import app.ads.collect.EventDispatcher
import app.settings.ConfirmButtonEnabledContent
import app.settings.TimedDialogState
import app.settings.delayedDismiss
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.currentComposer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.yunocalendar.R

/**
 * The birthday list: a search field, the birthdays by month and day with the days to go, and a
 * form (name, date of birth yyyyMMdd) that adds one, or edits the one tapped (its confirm label says so once a
 * name is entered); each name can be deleted after a confirm, or given another day of birth through the date picker.
 */
@Composable
fun BirthdayPage(viewModel: AdsStateCollector = hiltViewModel()) {
    val context = LocalContext.current
    // Runs once per view model instance: it gives the view model the hosting activity (null when
    // the context is not a HostActivity), then refreshes the list.
    LaunchedEffect(viewModel) {
        viewModel.navigator = context as? HostActivity
        viewModel.refresh()
    }
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so these
    // values hold still while the screen is hidden.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val search by viewModel.inputTextState.collectAsStateWithLifecycle()
    val editing by viewModel.editingItem.collectAsStateWithLifecycle()
    val error by viewModel.isError.collectAsStateWithLifecycle()
    // Keyed on the edited birthday: choosing one fills the name with its content, and clearing it
    // empties the name. nameState is kept as an object because it is handed to the confirm
    // button's content.
    val nameState = remember(editing) { mutableStateOf((editing as Birthday?)?.content.orEmpty()) }
    var name by nameState
    // The date resets the same way, to the edited birthday's dateKey or to empty.
    var date by remember(editing) { mutableStateOf((editing as Birthday?)?.dateKey.orEmpty()) }
    Column(Modifier.verticalScroll(rememberScrollState()).padding(8.dp)) {
        Text(stringResource(R.string.drawer_birthdays), style = MaterialTheme.typography.titleLarge)
        // The field shows only what inputTextState holds, so each keystroke must reach onSearch
        // before it appears.
        OutlinedTextField(search as String, EventDispatcher(1, viewModel, AdsStateCollector::class.java, "onSearch", "onSearch(Ljava/lang/String;)V", 0, 24) as (String) -> Unit, Modifier.fillMaxWidth(), label = { Text("Search") })
        (state as BirthdayListUiState).items.forEach { item ->
            Text("${item.month}/${item.dayOfMonth} · ${item.daysToGo} days", style = MaterialTheme.typography.titleSmall, modifier = Modifier.padding(top = 8.dp))
            // Each month-and-day group lists its birthdays under its header line.
            item.birthdayList.forEach { birthday ->
                birthday as Birthday
                Row {
                    // Tapping a name dispatches that birthday to onBirthdayClick.
                    Text(birthday.content, Modifier.weight(1f).clickable { EventDispatcher(1, viewModel, AdsStateCollector::class.java, "onBirthdayClick", "", 0, 21)(birthday) }.padding(8.dp))
                    TextButton({
                        // Setting the edited birthday first resets the form fields to it before
                        // the date click is dispatched.
                        viewModel.editingItemState.value = birthday
                        EventDispatcher(1, viewModel, AdsStateCollector::class.java, "onBirthdayDateClick", "", 0, 25)(birthday)
                    }) { Text("Date") }
                    // The row's birthday goes to onDeleteBirthdayClick.
                    TextButton({ EventDispatcher(1, viewModel, AdsStateCollector::class.java, "onDeleteBirthdayClick", "", 0, 23)(birthday) }) { Text("Delete ${birthday.content}") }
                }
            }
        }
        // Remembered without a key, so the same requester serves every edit.
        val nameFocus = remember { FocusRequester() }
        // Restarts whenever the edited birthday changes, passing whether one is being edited along
        // with the name field's focus requester.
        LaunchedEffect(editing) { withContext(Dispatchers.Main) { TimedDialogState(editing != null).delayedDismiss(nameFocus) } }
        OutlinedTextField(name, { name = it }, Modifier.fillMaxWidth().focusRequester(nameFocus), label = { Text("Name") })
        OutlinedTextField(date, { date = it }, Modifier.fillMaxWidth(), label = { Text("Date of birth (yyyyMMdd)") })
        // The message quotes the form's current name and date, which can differ from the ones that
        // failed if the user has typed since.
        if (error as Boolean) Text("$name is already on the list for $date", color = MaterialTheme.colorScheme.error)
        // Confirm is enabled only for a non-blank name and exactly eight digits. For example,
        // 19900215 passes while 1990-02-15 and 1990021 fail. The digits are not checked as a real
        // calendar date.
        val valid = name.isNotBlank() && Regex("\\d{8}").matches(date)
        Button({
            // Clearing the flag first means that only this save's outcome decides, on completion,
            // whether the form is emptied. The new Birthday takes the trimmed name, and the edited
            // one (null when adding) goes alongside it.
            viewModel.errorState.value = false
            // A saved birthday leaves the form empty for the next one.
            viewModel.saveBirthday(editing as Birthday?, Birthday(date, name.trim())).invokeOnCompletion { if (!(viewModel.isError.value as Boolean)) { name = ""; date = "" } }
        }, enabled = valid) { ConfirmButtonEnabledContent(valid, LocalContentColor.current.value.toLong(), nameState)(this, currentComposer, 0) }
    }
}
