/*
 * Turns UI callbacks into view-model actions. Each EventDispatcher is bound to one receiver and
 * one branch number. Each call to invoke casts its argument and receiver for that branch and then
 * does one of these things: updates MutableStateFlow fields, shows a confirmation dialog through
 * AppUtils, forwards the event, or launches a coroutine on the receiver's viewModelScope. Dialog
 * branches build a callback object that holds the receiver and the tapped item, so confirming
 * later acts on that same item. The save-note branch is the longest. It splits into an add path,
 * an in-place edit path and a date-change path that adds a new note and then deletes the old one.
 */
package app.ads.collect

import android.content.Intent
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.viewModelScope
import com.velrobex.yunocalendar.revamp.ui.account.AccountEvent
import com.velrobex.yunocalendar.revamp.ui.account.AccountViewModel
import app.settings.AdsStateCollector
import app.settings.BirthdayDateInitLambda
import app.date.DateFormatter
import app.logging.AdsLogger as Logger
import calendar.viewmodel.tasks.AdsInvalidatorStub as StateHolderImpl
import calendar.viewmodel.tasks.EditSubNoteTask
import calendar.viewmodel.tasks.LoadingState as EditStatus
import calendar.viewmodel.tasks.deleteSubNote
import app.datastore.TaggedLambda as ConfirmCallback
import app.calendar.notes.DeleteDialogShown as NotesDeleteState
import app.calendar.notes.NotesViewModel
import app.calendar.CalendarDataManager
import app.scaffold.CalendarPageLookup
import app.scaffold.AdsConsentViewModel as MainScreenViewModel
import app.refer.ReferPresenter
import app.refer.ShareEvent
import app.refer.ShareText
import app.ui.content.ResourceString
import app.util.AppUtils
import ui.compose.SwitchLambda
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.data.model.FestDayItem
import com.velrobex.yunocalendar.revamp.ui.referralform.ReferralFormActivity
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity
import kotlin.jvm.internal.FunctionReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Bound function reference whose [invoke] forwards to one of several targets, selected by [branch].
 * The library branches (9–11) are in EventDispatcherLibrary and the app branches that can't compile
 * in EventDispatcherUnbuilt.
 */
class EventDispatcher(
    arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int,
    val branch: Int,
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    /**
     * Each branch casts receiver and p1 to the types it expects, so a wrong pairing of branch and
     * receiver throws ClassCastException. Every branch returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        // The when looks only at branch, which is fixed at construction. Any branch value not
        // listed falls to the else arm, which expects a FestDayItem and a NotesViewModel.
        return when (branch) {
            0 -> {
                // p1 is cast to Number, not Int, so any boxed numeric type is accepted and
                // converted by toInt. For example, 2024L gives 2024.
                val year = (p1 as Number).toInt()
                (receiver as HolidayViewModel).selectYear(year)
                Unit
            }
            1 -> {
                val index = (p1 as Number).toInt()
                val vm = receiver as HolidayViewModel
                (sg.p_2.O0(index, vm.refreshFlow.value as List<*>) as Int?)?.let { year -> vm.selectYear(year) }
                Unit
            }
            2 -> {
                val item = p1 as FestDayItem
                val vm = receiver as HolidayViewModel
                val activity = vm.activity
                // With no attached activity, no dialog is shown and the tap has no effect.
                if (activity != null) {
                    val title = ResourceString(2131951685, arrayOf<Any?>())
                    // A null title becomes an empty description through orEmpty, so the message
                    // still gets exactly one format argument.
                    val desc = item.title?.resolveInContext((vm.dataManager as CalendarDataManager).context).orEmpty()
                    val message = ResourceString(2131951684, *arrayOf<Any?>(desc))
                    val positive = ResourceString(android.R.string.ok, arrayOf<Any?>())
                    val negative = ResourceString(android.R.string.cancel, arrayOf<Any?>())
                    // The SwitchLambda built from 7, vm and item is the dialog's callback, so the
                    // holiday to act on is fixed when the dialog opens.
                    AppUtils.showActivityDialog(activity, title, message, positive, negative, SwitchLambda(7, vm, item))
                }
                Unit
            }
            5 -> {
                val index = (p1 as Number).toInt()
                val vm = receiver as MainScreenViewModel
                val item = CalendarPageLookup.getActionItem(index, vm.getPages(), vm.minMaxYear)
                // A null item means no page matched the index within the year range, and then none
                // of the three flows change.
                if (item != null) {
                    vm.mutableSelectedYear.update { item.year }
                    // Month is written only for type 1 items and is stored one higher than
                    // item.month. For example, month 0 is stored as 1. For other types, the
                    // previously selected month is left as it was.
                    if (item.type == 1) {
                        vm.mutableSelectedMonth.update { item.month + 1 }
                    }
                    vm.mutableSelectedType.update { item.type }
                }
                Unit
            }
            13 -> {
                val event = p1 as String
                val vm = receiver as StateHolderImpl
                // Each change replaces the whole note text with the new string.
                vm.noteText.update { event }
                Unit
            }
            14 -> {
                val note = p1 as String
                val vm = receiver as StateHolderImpl
                Logger.log("onSaveNoteClick")
                val activity = vm.activity
                if (activity != null) {
                    com.google.common.util.concurrent.o_2.N(activity as BaseComposeActivity, "Notes onSaveNoteClick", "Notes Screen")
                }
                // Blank input, such as only spaces, skips all saving. Only the log call and the
                // activity call above still run.
                if (!note.isBlank()) {
                    val uiState = vm.addEditNotesDialogUiData
                    // The selected year follows the dialog's date before the edit path or the add
                    // path runs.
                    vm.selectedYear.value = uiState.value.selectedDate.year
                    // When non-null, this means edit mode. The triple holds the day's notes, the
                    // sub-note's old text and its index.
                    val reminder = vm._editingSubNote.value as Triple<*, *, *>?
                    if (reminder != null) {
                        // The triple is read as the casts require: first the day's CalendarNotes2,
                        // second a String used as colorHex, third a number used as reminderDays.
                        // All three are then passed to the edit or delete task.
                        val item = reminder.first as CalendarNotes2
                        val colorHex = reminder.second as String
                        val reminderDays = (reminder.third as Number).toInt()
                        val currentDateKey = DateFormatter.toDateKey(uiState.value.selectedDate)
                        // Equal date keys mean the dialog's date was not changed, so the sub-note
                        // is edited in place. Different keys mean the text is added as a new note
                        // and the old sub-note is deleted.
                        if (currentDateKey.contentEquals(item.dateKey)) {
                            // The note is already known to be non-blank here. A blank item.dateKey
                            // makes this path do nothing, but edit mode is still cleared below.
                            if (!note.isBlank() && !item.dateKey.isBlank()) {
                                val activity2 = vm.activity
                                if (activity2 != null) {
                                    val composeActivity = activity2 as BaseComposeActivity
                                    val focusedView = composeActivity.currentFocus
                                    if (focusedView != null) {
                                        // The soft keyboard is hidden only when some view holds
                                        // focus, since its window token is needed.
                                        val inputMethodManager = composeActivity.getSystemService("input_method") as InputMethodManager
                                        inputMethodManager.hideSoftInputFromWindow(focusedView.windowToken, 0)
                                    }
                                }
                                // The dialog state is set to LOADING before the edit coroutine
                                // starts. vm is handed to EditSubNoteTask along with the edit
                                // data.
                                vm._addEditNotesDialogUiData.update { it.copy(state = EditStatus.LOADING) }
                                // On this path the dialog's date key equals item.dateKey, so
                                // dateKeyState points at the day being edited.
                                vm.dateKeyState.update { DateFormatter.toDateKey(uiState.value.selectedDate) }
                                val activity3 = vm.activity
                                if (activity3 != null) {
                                    com.google.common.util.concurrent.o_2.N(
                                        activity3 as BaseComposeActivity,
                                        "Note Screen Edit Note Change Content", "Notes Screen"
                                    )
                                }
                                // The edit runs on viewModelScope, so it is cancelled if the view
                                // model is cleared.
                                vm.viewModelScope.launch(
                                    block = EditSubNoteTask(item, reminderDays, note, colorHex, vm, null)
                                )
                            }
                        } else {
                            Logger.log("onSaveNoteClick: date is changed")
                            val activity2 = vm.activity
                            if (activity2 != null) {
                                com.google.common.util.concurrent.o_2.N(
                                    activity2 as BaseComposeActivity,
                                    "Note Screen Edit Note Change Date", "Notes Screen"
                                )
                            }
                            // addNote is called before the coroutine is launched. Inside the
                            // coroutine, the old sub-note is deleted first and reload runs only
                            // after that.
                            vm.addNote(note)
                            vm.viewModelScope.launch { vm.deleteSubNote(item, colorHex, reminderDays); vm.reload() }
                        }
                        // Edit mode is cleared right after the work is started, without waiting
                        // for the coroutine. A second save tap therefore takes the add path.
                        vm._editingSubNote.update { null }
                    } else {
                        Logger.log("onSaveNoteClick: not edit mode")
                        val activity2 = vm.activity
                        if (activity2 != null) {
                            com.google.common.util.concurrent.o_2.N(
                                activity2 as BaseComposeActivity,
                                "Note Screen Add Note New", "Notes Screen"
                            )
                        }
                        // With no edit in progress, the text goes straight to addNote.
                        vm.addNote(note)
                    }
                }
                Unit
            }
            19 -> {
                val event = p1 as AccountEvent
                val vm = receiver as AccountViewModel
                vm.onEvent(event)
                Unit
            }
            20 -> {
                val shareEvent = p1 as ShareEvent
                val vm = receiver as ReferPresenter
                when {
                    // Only ShareText acts. Any other ShareEvent matches no arm, and the call just
                    // returns Unit.
                    shareEvent is ShareText -> {
                        val activity = vm.activity
                        if (activity != null) {
                            val mainActivity = activity as ReferralFormActivity
                            val shareText = shareEvent.text
                            com.google.common.util.concurrent.o_2.M(mainActivity, "Refer Friend Screen", "Pressed Share")
                            // This builds a plain-text ACTION_SEND intent that carries the share
                            // text as EXTRA_TEXT. It is then wrapped in a chooser whose title
                            // comes from a string resource.
                            val intent = Intent("android.intent.action.SEND")
                            intent.type = "text/plain"
                            intent.putExtra("android.intent.extra.TEXT", shareText)
                            val chooser = Intent.createChooser(intent, mainActivity.getString(2131953125))
                            // The chooser goes through the activity's settingsLauncher, so any
                            // result returns to that launcher's callback rather than to
                            // onActivityResult.
                            mainActivity.settingsLauncher.launch(chooser)
                        }
                    }
                }
                Unit
            }
            21 -> {
                val birthday = p1 as Birthday
                val vm = receiver as AdsStateCollector
                // The dialog flag is set before the birthday to edit is stored. A collector can
                // briefly see the open flag alongside the previous editing item.
                vm.dialogOpenState.update { true }
                vm.editingItemState.update { birthday }
                Unit
            }
            23 -> {
                val birthday = p1 as Birthday
                val vm = receiver as AdsStateCollector
                val activity = vm.activity
                if (activity != null) {
                    val title = ResourceString(2131951853, arrayOf<Any?>())
                    val message = ResourceString(2131951710, arrayOf<Any?>())
                    val positive = ResourceString(android.R.string.ok, arrayOf<Any?>())
                    val negative = ResourceString(android.R.string.cancel, arrayOf<Any?>())
                    // The ConfirmCallback built from 6, vm and the birthday is the dialog's
                    // callback, so it acts on the birthday that was tapped.
                    AppUtils.showActivityDialog(activity, title, message, positive, negative, ConfirmCallback(6, vm, birthday))
                }
                Unit
            }
            24 -> {
                val event = p1 as String
                val vm = receiver as AdsStateCollector
                vm.inputTextState.update { event }
                Unit
            }
            25 -> {
                val birthday = p1 as Birthday
                val vm = receiver as AdsStateCollector
                // Launched on Dispatchers.IO, so BirthdayDateInitLambda runs off the main thread.
                // The cast lets the lambda object serve as launch's block.
                vm.viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO, block = BirthdayDateInitLambda(birthday, vm, null) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            26 -> {
                val item = p1 as CalendarNotes2
                val vm = receiver as NotesViewModel
                val activity = vm.activity
                if (activity != null) {
                    com.google.common.util.concurrent.o_2.N(
                        activity as BaseComposeActivity,
                        "Interactive onDeleteCalCellNotesClick", "Interactive Screen"
                    )
                }
                // Setting this state with the note and its notes list opens the delete dialog for
                // that day. The third field starts as null.
                vm._deleteDialogState.update { NotesDeleteState(item, item.notes, null) }
                Unit
            }
            else -> {
                val item = p1 as FestDayItem
                val vm = receiver as NotesViewModel
                val activity = vm.activity
                if (activity != null) {
                    com.google.common.util.concurrent.o_2.N(
                        activity as BaseComposeActivity,
                        "Interactive onAddFestDayItemToCalClick", "Interactive Screen"
                    )
                }
                // vm.activity is read again rather than reusing activity, so the dialog is skipped
                // if no activity is attached at this point.
                val activity2 = vm.activity
                if (activity2 != null) {
                    val title = ResourceString(2131951685, arrayOf<Any?>())
                    val desc = item.title?.resolveInContext((vm.dataManager as CalendarDataManager).context).orEmpty()
                    val message = ResourceString(2131951684, *arrayOf<Any?>(desc))
                    val positive = ResourceString(android.R.string.ok, arrayOf<Any?>())
                    val negative = ResourceString(android.R.string.cancel, arrayOf<Any?>())
                    // This mirrors branch 2's dialog for a FestDayItem, but uses ConfirmCallback
                    // with 14, vm and item as the callback.
                    AppUtils.showActivityDialog(activity2, title, message, positive, negative, ConfirmCallback(14, vm, item))
                }
                Unit
            }
        }
    }
}
