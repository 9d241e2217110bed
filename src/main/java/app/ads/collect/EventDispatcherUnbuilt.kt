/*
 * Handles one UI event per branch: p1 is cast to the event's payload and receiver to the view
 * model or activity that reacts to it. Payloads include a festival item, zodiac, region, index and
 * share notice. Most branches do one of three things: update a view model's state flow, launch a
 * coroutine in its viewModelScope, or call a method on the host activity. Several first pass a
 * label and the screen name to showToast when an activity is attached. Unknown branches return
 * Unit just like handled ones, so a caller cannot tell them apart.
 */
package app.ads.collect

import android.content.Intent
import android.view.inputmethod.InputMethodManager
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
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The app's branches of EventDispatcher that can't compile yet (this file stays in leftout.txt),
 * moved out of it unchanged; they belong back in it once what they call exists.
 */
class EventDispatcherUnbuilt(
    arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int,
    val branch: Int,
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    /**
     * Each branch casts p1 to the type that branch expects, so a mismatched argument fails with a
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (branch) {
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
                // The showToast call depends on the activity, but the click index is posted to
                // notesIconClicks either way.
                if (activity != null) {
                    (activity as BaseComposeActivity).showToast("Interactive Screen onNotesIconClick", "Interactive Screen")
                }
                vm.notesIconClicks.post(intValue)
                Unit
            }
            6 -> {
                val zodiac = p1 as ChineseZodiac
                val vm = receiver as CalendarViewModel
                val activity = vm.activity
                if (activity != null) {
                    (activity as BaseComposeActivity).showToast("onChineseZodiacClick " + zodiac.zodiacName, "Interactive Screen")
                }
                // clickGate is written before uiState, in two separate updates.
                vm.clickGate.update { ArrangeState.DISABLED }
                vm.uiState.update {
                    // The new state combines the tapped zodiac, the data manager's language code
                    // and the value Y0 builds from the two strings.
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
                // The label only feeds the showToast text. Any other YunoEventItem subtype gets an
                // empty label but is still passed to RunnableLambda.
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
                // currentPageState takes the region's id, replacing whatever it held.
                vm.currentPageState.update { region.id }
                Unit
            }
            12 -> {
                val region = p1 as Region
                val activity = receiver as Main2Activity
                activity.showRegionPicker(region)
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
                // Years are selectable only while yearPageState holds a SuccessResult. For any
                // other state the position is ignored.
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
                // An empty yearPages list leaves the year unchanged for both edges.
                if ((vm.yearPages.value as List<*>).isNotEmpty()) {
                    if (edge == WeekendEdgeStart) {
                        // At the start edge, the index goes up by one only while it is below the
                        // second value of U0's Triple. For example, with currentYearIndex 3 and
                        // that value 5 it selects 4, and at 5 it stays.
                        if ((vm.currentYearIndex.value as Number).toInt() < ((sg.p_2.U0(vm.yearPages.value as List<*>) as Triple<*, *, *>).second as Number).toInt()) {
                            vm.selectYear((vm.currentYearIndex.value as Number).toInt() + 1)
                        }
                    } else {
                        // Any other edge moves the index down by one, only while it is above the
                        // second value of L0's Triple.
                        if ((vm.currentYearIndex.value as Number).toInt() > ((sg.p_2.L0(vm.yearPages.value as List<*>) as Triple<*, *, *>).second as Number).toInt()) {
                            vm.selectYear((vm.currentYearIndex.value as Number).toInt() - 1)
                        }
                    }
                }
                Unit
            }
            20 -> {
                val shareEvent = p1 as ShareEvent
                val vm = receiver as ReferPresenter
                // Only DEFAULT and OTHER show a dialog, and any other ShareEvent does nothing. The
                // two dialogs differ only in the first string resource; both append the same
                // second one.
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
                            builder.show(mainActivity.getString(2131953117) + mainActivity.getString(2131953486))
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
            22 -> {
                // The birthday is only type-checked: every birthday sets the same optionsVisible
                // flag.
                p1 as Birthday
                val vm = receiver as AdsStateCollector
                vm.optionsVisible.update { true }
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
                // A blank dateKey skips both the SAVING status and the save task, so saveState
                // keeps its previous value.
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
                val text = DateFormatter.toDateKey(qi.s_2.b(baseDate, index, dayUnit))
                vm.dateText.update { text }
                Unit
            }
            else -> Unit
        }
    }
}
