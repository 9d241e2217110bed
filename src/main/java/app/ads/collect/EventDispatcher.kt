package app.ads.collect

import N.x0_2
import android.content.Intent
import android.graphics.Rect
import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.viewModelScope
import app.account.AccountEvent
import app.account.AccountViewModel
import app.settings.AdsStateCollector
import app.settings.BirthdayDateInitLambda
import app.calendar.CalendarDataManager
import app.calendar.coroutines.MainViewModel
import app.calendar.coroutines.SuccessResult
import app.interactive.ArrangeState
import app.calendar.state.ChineseZodiacState
import app.calendar.ui.EditStatus
import calendar.viewmodel.tasks.EditSubNoteTask
import app.calendar.ui.StateHolderImpl
import app.callbacks.ConfirmCallback
import app.calnotes.NotesDeleteState
import app.calnotes.NotesSaveTask
import app.calnotes.NotesStatus
import app.calendar.notes.NotesViewModel
import app.date.DateFormatter
import app.dialog.DialogBuilder
import app.interactive.CalendarViewModel
import app.interactive.RunnableLambda
import app.interactive.events.BirthdayEventItem
import app.interactive.events.CalendarEventItem
import app.interactive.events.FestivalEventItem
import app.interactive.events.NoteEventItem
import app.interactive.events.YunoEventItem
import ui.compose.SwitchLambda
import app.logging.AdsLogger as Logger
import app.scaffold.CalendarPageLookup
import app.mainscreen.MainScreenViewModel
import app.paging.WeekendEdge
import app.paging.WeekendEdgeStart
import app.refer.ReferPresenter
import app.refer.ShareEvent
import app.refer.ShareNotice
import app.refer.ShareText
import app.style.StyleHelper
import app.ui.content.ResourceString
import app.util.AppUtils
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.calendardatamodel.model.zodiac.ChineseZodiac
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.data.model.FestDayItem
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Bound function reference whose [invoke] forwards to one of several targets, selected by [branch].
 */
class EventDispatcher(
    arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int,
    val branch: Int,
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    /**
     * Each branch casts receiver and p1 to the types it expects, so a wrong pairing of branch and
     * receiver throws ClassCastException. Branches 10 and 11 return a Boolean; all others return
     * Unit.
     */
    override fun invoke(p1: Any?): Any? {
        return when (branch) {
            0 -> {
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
                // No dialog is shown, and no callback runs, while no activity is attached.
                if (activity != null) {
                    val title = ResourceString(2131951685, arrayOf<Any?>())
                    // A missing title gives an empty string in the message.
                    val desc = item.title?.resolve((vm.dataManager as CalendarDataManager).locale).orEmpty()
                    val message = ResourceString(2131951684, arrayOf<Any?>(desc))
                    val positive = ResourceString(android.R.string.ok, arrayOf<Any?>())
                    val negative = ResourceString(android.R.string.cancel, arrayOf<Any?>())
                    AppUtils.showActivityDialog(activity, title, message, positive, negative, SwitchLambda(7, vm, item))
                }
                Unit
            }
            3 -> {
                val item = p1 as FestDayItem
                val vm = receiver as HolidayViewModel
                (vm.activity as Main2Activity?)?.showFestDayPhoto(item)
                Unit
            }
            4 -> {
                val intValue = (p1 as Number).toInt()
                val vm = receiver as MainScreenViewModel
                val activity = vm.activity
                if (activity != null) {
                    (activity as BaseComposeActivity).showToast("Interactive Screen onNotesIconClick", "Interactive Screen")
                }
                // The click is posted even when no activity is attached.
                vm.notesIconClicks.post(intValue)
                Unit
            }
            5 -> {
                val index = (p1 as Number).toInt()
                val vm = receiver as MainScreenViewModel
                val item = CalendarPageLookup.findActionItem(index, vm.getPages(), vm.minMaxYear)
                // When no item matches, year, month and type all stay unchanged.
                if (item != null) {
                    vm.yearState.update { item.year }
                    // The month is updated only for type 1 items, and it is stored one higher:
                    // item.month 0 is stored as 1.
                    if (item.type == 1) {
                        vm.selectedMonthState.update { item.month + 1 }
                    }
                    // The type is written last, after year and month.
                    vm.typeStateCopy.update { item.type }
                }
                Unit
            }
            6 -> {
                val zodiac = p1 as ChineseZodiac
                val vm = receiver as CalendarViewModel
                val activity = vm.activity
                if (activity != null) {
                    (activity as BaseComposeActivity).showToast("onChineseZodiacClick " + zodiac.zodiacName, "Interactive Screen")
                }
                // The click gate is disabled before the zodiac state is published.
                vm.clickGate.update { ArrangeState.DISABLED }
                vm.uiState.update {
                    ChineseZodiacState(
                        zodiac,
                        (vm.dataManager as CalendarDataManager).languageCode(),
                        Xh.j_2.Y0("germany", "malaysia")
                    )
                }
                Unit
            }
            7 -> {
                val event = p1 as YunoEventItem
                val vm = receiver as CalendarViewModel
                // Event types not listed get an empty label in the toast, but are still handled by
                // the launched block.
                val source = when (event) {
                    is CalendarEventItem -> "Event"
                    is FestivalEventItem -> "Festival"
                    is NoteEventItem -> "Note"
                    is BirthdayEventItem -> "Birthday"
                    else -> ""
                }
                val activity = vm.activity
                if (activity != null) {
                    (activity as BaseComposeActivity).showToast("onYunoEventClick $source", "Interactive Screen")
                }
                // The work runs in viewModelScope, so it is cancelled when the view model is
                // cleared.
                vm.viewModelScope.launch(block = RunnableLambda(event, vm, null))
                Unit
            }
            8 -> {
                val region = p1 as Region
                val vm = receiver as CalendarViewModel
                val activity = vm.activity
                if (activity != null) {
                    (activity as BaseComposeActivity).showToast("onLongWeekendRegionSelected ${region.id}", "Interactive Screen")
                }
                vm.currentPageState.update { region.id }
                Unit
            }
            9 -> {
                val callback = p1 as Function0<*>
                val listeners = (receiver as AndroidComposeView).U0
                // The callback is added only if it is not already present, so registering it twice
                // leaves one entry.
                if (!listeners.i(callback)) {
                    listeners.c(callback)
                }
                Unit
            }
            10 -> {
                val direction = (p1 as q0.b_2).a
                val view = receiver as AndroidComposeView
                var moved = false
                // Directions 7 and 8 skip the search and return false.
                if (!q0.b_2.a(direction, 7) && !q0.b_2.a(direction, 8)) {
                    // Throws if the direction has no Android focus constant.
                    val androidDirection = q0.d_2.J(direction)
                        ?: throw IllegalStateException("Invalid focus direction")
                    // When view.B() returns a rect, the search starts from that rect instead of
                    // from the currently focused view.
                    var focusRectOverride: Rect? = null
                    val focusRect = view.B()
                    if (focusRect != null) {
                        focusRectOverride = s0.M_2.C(focusRect)
                    }
                    val finder = FocusFinder.getInstance()
                    val found = if (focusRectOverride == null) {
                        finder.findNextFocus(view, view.findFocus(), androidDirection)
                    } else {
                        finder.findNextFocusFromRect(view, focusRectOverride, androidDirection)
                    }
                    if (found != null) {
                        moved = q0.d_2.E(found, androidDirection, focusRectOverride)
                    }
                }
                // True only if a next view was found and q0.d_2.E reported success.
                moved
            }
            11 -> {
                val keyEvent = (p1 as C0.b_2).a
                val vm = receiver as x0_2
                // Only key-down events whose unicodeChar is not an ISO control character are
                // treated as typed text. Everything else falls through to the key-mapping path
                // below.
                val intercepted = if (keyEvent.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(keyEvent.unicodeChar)) {
                    // A dead key is remembered and combined with the next typed character.
                    val deadKeyState = vm.i
                    val rawCode = keyEvent.unicodeChar
                    // A set high bit (Integer.MIN_VALUE) marks a dead key from
                    // KeyEvent.getUnicodeChar. Its low 31 bits are kept as the pending accent, and
                    // no text is produced for this event.
                    val codePoint = if ((rawCode and Integer.MIN_VALUE) != 0) {
                        val pending = rawCode and Int.MAX_VALUE
                        deadKeyState.a = pending
                        null
                    } else {
                        val pending = deadKeyState.a
                        if (pending != null) {
                            // The pending accent is cleared before combining, so it applies to
                            // exactly one following key-down.
                            deadKeyState.a = null
                            // getDeadChar returns 0 when the accent and the character do not
                            // combine. The plain character is then used and the accent is dropped.
                            // For example, a pending acute accent followed by 'e' gives 'é'.
                            KeyCharacterMap.getDeadChar(pending, rawCode).takeIf { it != 0 } ?: rawCode
                        } else {
                            rawCode
                        }
                    }
                    codePoint?.let {
                        // appendCodePoint writes a supplementary code point as two chars, so text
                        // may be longer than one char.
                        val text = StringBuilder().appendCodePoint(it).toString()
                        Z0.a_2(text, 1)
                    }
                } else {
                    null
                }
                val handled = vm.f
                val isConnected = vm.d
                // Typed text is forwarded only while vm.d is true. Otherwise the event is reported
                // as not handled.
                val contentEvent = if (intercepted != null) {
                    if (isConnected) {
                        vm.a(ue.d_2.S(intercepted))
                        handled.a = null
                        true
                    } else {
                        false
                    }
                } else if (k7.d_2.r(C0.c_2.K(keyEvent), 2)) {
                    val inputEvent = vm.j.c(keyEvent)
                    // This reads as inputEvent == 0 || (I8.k.e(inputEvent) && !isConnected), since
                    // && binds tighter. A zero result is never handled.
                    if (inputEvent == 0 || I8.k.e(inputEvent) && !isConnected) {
                        false
                    } else {
                        // Starts as true. The command built below receives this ref, and its final
                        // value becomes the result.
                        val consumed = Ref.BooleanRef()
                        consumed.element = true
                        val command = B.O0_2(inputEvent, vm, consumed, 1)
                        val keyMapping = vm.a.d()
                        val textEditingScope = vm.c
                        val eventSink = vm.g
                        val state = R.D_2(textEditingScope, eventSink, keyMapping, handled)
                        // Captured before the command runs, so a change in text can be detected
                        // afterwards.
                        val originalText = state.g
                        command.invoke(state)
                        // vm.k is notified only when the command left state.f different from
                        // textEditingScope.b, or the captured text differs from
                        // textEditingScope.a.
                        if (!T0.J_2.a(state.f, textEditingScope.b) || originalText != textEditingScope.a) {
                            val transformedInputSession = Z0.A_2.a(textEditingScope, originalText, state.f, 4)
                            vm.k.invoke(transformedInputSession)
                        }
                        // Set only when vm.h is non-null, and only on this path, after the command
                        // has run.
                        vm.h?.f = true
                        consumed.element
                    }
                } else {
                    false
                }
                contentEvent
            }
            12 -> {
                val region = p1 as Region
                val activity = receiver as Main2Activity
                activity.showRegionPicker(region)
                Unit
            }
            13 -> {
                val event = p1 as String
                val vm = receiver as StateHolderImpl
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
                // A blank note is ignored entirely. Edit mode is not cleared in that case.
                if (!note.isBlank()) {
                    val uiState = vm.uiState
                    // selectedYear is updated before either the add path or the edit path runs.
                    vm.selectedYear = uiState.value.date.a.year
                    // When non-null, this means edit mode. The triple holds the note being edited,
                    // its colour hex and its reminder days.
                    val reminder = vm.editingNote.value as Triple<*, *, *>?
                    if (reminder != null) {
                        val item = reminder.first as CalendarNotes2
                        val colorHex = reminder.second as String
                        val reminderDays = (reminder.third as Number).toInt()
                        val currentDateKey = DateFormatter.toDateKey(uiState.value.date)
                        // When the date is the same, the note is edited in place. When the date
                        // has changed, a new note is added and the old one removed.
                        if (currentDateKey.contentEquals(item.dateKey)) {
                            // A blank dateKey saves nothing here, yet edit mode is still cleared
                            // below.
                            if (!note.isBlank() && !item.dateKey.isBlank()) {
                                val activity2 = vm.activity
                                if (activity2 != null) {
                                    val composeActivity = activity2 as BaseComposeActivity
                                    val focusedView = composeActivity.currentFocus
                                    if (focusedView != null) {
                                        // The soft keyboard is hidden before the status switches
                                        // to LOADING.
                                        val inputMethodManager = composeActivity.getSystemService("input_method") as InputMethodManager
                                        inputMethodManager.hideSoftInputFromWindow(focusedView.windowToken, 0)
                                    }
                                }
                                vm.mutableUiState.update { it.copy(status = EditStatus.LOADING) }
                                vm.dateKeyState.update { DateFormatter.toDateKey(uiState.value.date) }
                                val activity3 = vm.activity
                                if (activity3 != null) {
                                    com.google.common.util.concurrent.o_2.N(
                                        activity3 as BaseComposeActivity,
                                        "Note Screen Edit Note Change Content", "Notes Screen"
                                    )
                                }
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
                            // The new note is added before the old one is removed.
                            vm.addNote(note)
                            vm.removeNote(item, colorHex, reminderDays)
                        }
                        // Edit mode is cleared on both the same-date path and the changed-date
                        // path.
                        vm.editingNoteState.update { null }
                    } else {
                        Logger.log("onSaveNoteClick: not edit mode")
                        val activity2 = vm.activity
                        if (activity2 != null) {
                            com.google.common.util.concurrent.o_2.N(
                                activity2 as BaseComposeActivity,
                                "Note Screen Add Note New", "Notes Screen"
                            )
                        }
                        vm.addNote(note)
                    }
                }
                Unit
            }
            15 -> {
                val dateKey = (p1 as Number).toInt()
                val vm = receiver as StateHolderImpl
                vm.selectDay(dateKey)
                Unit
            }
            16 -> {
                val index = (p1 as Number).toInt()
                val vm = receiver as StateHolderImpl
                (sg.p_2.O0(index, vm.dayOptions.value as List<*>) as Int?)?.let { dateKey -> vm.selectDay(dateKey) }
                Unit
            }
            17 -> {
                val position = (p1 as Number).toInt()
                val vm = receiver as MainViewModel
                // Positions are ignored until the year page state is a SuccessResult.
                if (vm.yearPageState.value is SuccessResult) {
                    val value = vm.yearPageState.value
                    (sg.p_2.O0(position, (value as SuccessResult).content.years) as Int?)?.let { year ->
                        vm.selectYear(year)
                    }
                }
                Unit
            }
            18 -> {
                val edge = p1 as WeekendEdge
                val vm = receiver as MainViewModel
                // With no year pages, neither edge changes the selection.
                if ((vm.yearPages.value as List<*>).isNotEmpty()) {
                    if (edge == WeekendEdgeStart) {
                        // The start edge moves the index up by one, but only while it is below the
                        // bound taken from U0's second component. For example, index 3 with bound
                        // 5 selects 4, while index 5 does nothing.
                        if ((vm.currentYearIndex.value as Number).toInt() < ((sg.p_2.U0(vm.yearPages.value as List<*>) as Triple<*, *, *>).second as Number).toInt()) {
                            vm.selectYear((vm.currentYearIndex.value as Number).toInt() + 1)
                        }
                    } else {
                        // The other edge moves the index down by one, but only while it is above
                        // the bound taken from L0's second component.
                        if ((vm.currentYearIndex.value as Number).toInt() > ((sg.p_2.L0(vm.yearPages.value as List<*>) as Triple<*, *, *>).second as Number).toInt()) {
                            vm.selectYear((vm.currentYearIndex.value as Number).toInt() - 1)
                        }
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
                // Any other ShareEvent does nothing.
                when {
                    shareEvent == ShareNotice.DEFAULT -> {
                        val activity = vm.activity
                        if (activity != null) {
                            val mainActivity = activity as Main2Activity
                            val builder = DialogBuilder(mainActivity)
                            builder.cancelable = true
                            builder.applyStyle()
                            builder.applyLayout()
                            builder.applyAnimation()
                            builder.duration = -1
                            builder.showIcon = false
                            builder.showProgress = false
                            builder.vibrate = false
                            builder.setStyle(StyleHelper.styleFor(mainActivity))
                            builder.sound = false
                            // The message is two resource strings joined with no separator.
                            builder.show(mainActivity.getString(2131953117) + mainActivity.getString(2131953486))
                        }
                    }
                    shareEvent is ShareText -> {
                        val activity = vm.activity
                        if (activity != null) {
                            val mainActivity = activity as Main2Activity
                            val shareText = shareEvent.text
                            com.google.common.util.concurrent.o_2.M(mainActivity, "Refer Friend Screen", "Pressed Share")
                            val intent = Intent("android.intent.action.SEND")
                            intent.type = "text/plain"
                            intent.putExtra("android.intent.extra.TEXT", shareText)
                            val chooser = Intent.createChooser(intent, mainActivity.getString(2131953125))
                            // The chooser is launched through settingsLauncher rather than
                            // startActivity.
                            mainActivity.settingsLauncher.launch(chooser)
                        }
                    }
                    shareEvent == ShareNotice.OTHER -> {
                        val activity = vm.activity
                        if (activity != null) {
                            val mainActivity = activity as Main2Activity
                            val builder = DialogBuilder(mainActivity)
                            builder.cancelable = true
                            builder.applyStyle()
                            builder.applyLayout()
                            builder.applyAnimation()
                            builder.duration = -1
                            builder.showIcon = false
                            builder.showProgress = false
                            builder.vibrate = false
                            builder.setStyle(StyleHelper.styleFor(mainActivity))
                            builder.sound = false
                            builder.show(mainActivity.getString(2131953127) + mainActivity.getString(2131953486))
                        }
                    }
                }
                Unit
            }
            21 -> {
                val birthday = p1 as Birthday
                val vm = receiver as AdsStateCollector
                // The editor is shown before the birthday is set, so collectors may briefly see
                // the previous selection.
                vm.editorVisible.update { true }
                vm.selectedBirthday.update { birthday }
                Unit
            }
            22 -> {
                p1 as Birthday
                val vm = receiver as AdsStateCollector
                vm.optionsVisible.update { true }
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
                    AppUtils.showActivityDialog(activity, title, message, positive, negative, ConfirmCallback(6, vm, birthday))
                }
                Unit
            }
            24 -> {
                val event = p1 as String
                val vm = receiver as AdsStateCollector
                vm.searchQuery.update { event }
                Unit
            }
            25 -> {
                val birthday = p1 as Birthday
                val vm = receiver as AdsStateCollector
                // Launched with ei.P_2.c as the coroutine context rather than the scope's default.
                vm.viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO, block = BirthdayDateInitLambda(birthday, vm, null))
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
                // The dialog state carries the item together with its notes, for the delete
                // confirmation.
                vm.dialogState.update { NotesDeleteState(item, item.notes, null) }
                Unit
            }
            27 -> {
                val item = p1 as CalendarNotes2
                val vm = receiver as NotesViewModel
                val activity = vm.activity
                if (activity != null) {
                    com.google.common.util.concurrent.o_2.N(
                        activity as BaseComposeActivity,
                        "onConfirmAddEditCalendarNotes", "Interactive Screen"
                    )
                }
                // A blank dateKey skips the save, and saveState stays unchanged.
                if (!item.dateKey.isBlank()) {
                    vm.saveState.update { NotesStatus.SAVING }
                    vm.viewModelScope.launch(block = NotesSaveTask(item, vm, null))
                }
                Unit
            }
            28 -> {
                val index = (p1 as Number).toInt()
                val vm = receiver as NotesViewModel
                // Date label for the selected date shifted by the given number of days.
                val baseDate = vm.selection().date as kotlinx.datetime.LocalDate
                val dayUnit = kotlinx.datetime.DateTimeUnit.a
                // For example, an index of -1 labels the day before the selected date.
                val text = DateFormatter.toDateKey(qi.s_2.b(baseDate, index, dayUnit))
                vm.dateText.update { text }
                Unit
            }
            else -> {
                // Every branch value not listed above, including negative values, reaches here.
                val item = p1 as FestDayItem
                val vm = receiver as NotesViewModel
                val activity = vm.activity
                if (activity != null) {
                    com.google.common.util.concurrent.o_2.N(
                        activity as BaseComposeActivity,
                        "Interactive onAddFestDayItemToCalClick", "Interactive Screen"
                    )
                }
                val activity2 = vm.activity
                if (activity2 != null) {
                    val title = ResourceString(2131951685, arrayOf<Any?>())
                    val desc = item.title?.resolve((vm.dataManager as CalendarDataManager).locale).orEmpty()
                    val message = ResourceString(2131951684, arrayOf<Any?>(desc))
                    val positive = ResourceString(android.R.string.ok, arrayOf<Any?>())
                    val negative = ResourceString(android.R.string.cancel, arrayOf<Any?>())
                    AppUtils.showActivityDialog(activity2, title, message, positive, negative, ConfirmCallback(14, vm, item))
                }
                Unit
            }
        }
    }
}
