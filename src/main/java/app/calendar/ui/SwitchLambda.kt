/*
 * Runs one small UI action chosen by an integer selector: showing a message, forwarding an event
 * to a callback, starting note deletion or reporting the first full draw. Each branch casts its
 * arguments to the types it expects and returns Unit.
 */
package app.calendar.ui

import androidx.lifecycle.viewModelScope
import app.calendar.coroutines.CalendarViewModel
import app.calendar.coroutines.HostActivity
import app.calendar.coroutines.StartRefreshHeader
import account.AccountScreenUiState
import androidx.compose.runtime.State as ObservedState
import com.velrobex.yunocalendar.revamp.ui.account.AccountEvent
import com.velrobex.yunocalendar.revamp.ui.account.AccountViewModel
import calendar.viewmodel.tasks.AdsInvalidatorStub
import calendar.viewmodel.tasks.DeleteCalendarNotesTask
import com.velrobex.calendardatamodel.model.event.NcCalendarEvent
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * Dispatches on selector to one of many unrelated small bodies, each reading its inputs from arg1
 * and arg2; the library cases are in SwitchLambdaLibrary and the app's cases that can't compile in
 * SwitchLambdaUnbuilt.
 */
class SwitchLambda(
    val selector: Int,
    val arg1: Any?,
    val arg2: Any?
) : Lambda<Any?>(0), () -> Any? {
    /**
     * A selector whose arguments have other types throws ClassCastException at the cast; a
     * selector with no branch falls through and returns Unit.
     */
    override operator fun invoke(): Any? {
        when (selector) {
            4 -> {
                // Casting the host to a nullable type lets a view model with no host skip the
                // message instead of failing.
                val host = (arg1 as CalendarViewModel).host as HostActivity?
                if (host != null) {
                    val message = arg2 as String
                    (host as BaseComposeActivity).showMessage(message)
                }
                return Unit
            }
            8 -> {
                // Selectors 8 and 9 each forward one event to a callback and differ only in the
                // event type.
                val onNotesClick = arg1 as (NcCalendarEvent) -> Unit
                val event = arg2 as NcCalendarEvent
                onNotesClick.invoke(event)
                return Unit
            }
            9 -> {
                val onNotesClick = arg1 as (CalendarNotes2) -> Unit
                val event = arg2 as CalendarNotes2
                onNotesClick.invoke(event)
                return Unit
            }
            13 -> {
                // Only the pair's second element reaches the callback, always with false as its
                // flag.
                val second = (arg2 as Pair<*, *>).second
                val flag = false
                (arg1 as (Any?, Boolean) -> Unit).invoke(second, flag)
                return Unit
            }
            // The note is passed with an empty string and a null number.
            16 -> {
                (arg1 as (CalendarNotes2, String, Int?) -> Unit).invoke((arg2 as CalendarNotes2), "", null as Int?)
                return Unit
            }
            18 -> {
                val calendar: Calendar = (arg2 as CalendarNotes2).calendar
                val viewModel = arg1 as AdsInvalidatorStub
                // Progress is shown only when a host is attached, but the deletion is launched
                // either way.
                val host = viewModel.host as HostActivity?
                if (host != null) {
                    (host as BaseComposeActivity).showProgress()
                }
                // Deletion runs in viewModelScope, so it is cancelled if the view model is
                // cleared.
                viewModel.viewModelScope.launch(block = DeleteCalendarNotesTask(viewModel, calendar, null))
                return Unit
            }
            20 -> {
                (arg1 as () -> Unit).invoke()
                val viewModel = arg2 as CalendarViewModel
                // The callback above runs on every call, while this flag limits reportFullyDrawn
                // and the header refresh to the first call for each view model.
                if (!viewModel.fullyDrawnReported) {
                    viewModel.fullyDrawnReported = true
                    val host = viewModel.host as HostActivity?
                    if (host != null) {
                        (host as Main2Activity).reportFullyDrawn()
                    }
                    viewModel.viewModelScope.launch { StartRefreshHeader(viewModel) }
                }
                return Unit
            }
            25 -> {
                // The observed value must be a deletion request at this moment, or the cast
                // throws.
                val state = (arg2 as ObservedState<*>).value as AccountScreenUiState.RequestAccountDeletion
                val accountId = state.accountId
                val event = AccountEvent.Delete(accountId)
                (arg1 as AccountViewModel).onEvent(event)
                return Unit
            }
            26 -> {
                // The user's name from the loaded account is wrapped in a Named event and handed
                // to the callback.
                val name = (arg2 as AccountScreenUiState.Loaded).account.user.name
                val event = AccountEvent.Named(name)
                val callback = arg1 as (Any?) -> Unit
                callback.invoke(event)
                return Unit
            }
        }
        return Unit
    }
}
