package app.settings

import com.velrobex.calendardatamodel.model.birthday.Birthday
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.yield
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.calendar.CalendarRepository
import com.velrobex.yunocalendar.revamp.exception.AddEditBirthdayException
import kotlin.coroutines.Continuation

/** The birthday list: its rows by month and day, from the next birthday on; [loaded] once read. */
data class BirthdayListUiState(val items: List<BirthdayListItem>, val loaded: Boolean) {
    companion object {
        /**
         * Not loaded, so the screen can tell a list not yet read from an empty one.
         */
        @JvmField val INITIAL = BirthdayListUiState(emptyList(), false)
    }
}

/** The confirm button of the birthday input: the typed text, whether a save runs, whether it may be pressed. */
data class ConfirmButtonState(val text: String, val isLoading: Boolean, val isEnabled: Boolean) {
    companion object {
        /**
         * Empty text and disabled, so nothing can be confirmed before typing.
         */
        @JvmField val INITIAL = ConfirmButtonState("", false, false)
    }
}

/** Signed in when the user flow holds a user. */
class AccountStateMapper(arity: Int, completion: Continuation<*>?) : suspend (Any?) -> Boolean {
    /**
     * Any non-null value counts as signed in.
     */
    override suspend fun invoke(user: Any?): Boolean = user != null
}

/** The list's first load, once the view model's states stand (it starts in their constructor). */
class InitialLoadLambda(val viewModel: AdsStateCollector, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // yield lets the constructor finish setting the states before reload reads them.
        yield()
        viewModel.reload()
    }
}

/**
 * Rows of the birthday list: one a month and day, its names in order, with the days to its next
 * birthday from [today] (0 on the day); the next birthday first.
 */
fun birthdayListItems(birthdays: List<Birthday>, today: java.util.Calendar): List<BirthdayListItem> {
    // Counting from midnight makes a birthday later today 0 days away whatever the time.
    val start = (today.clone() as java.util.Calendar).apply {
        set(java.util.Calendar.HOUR_OF_DAY, 0); set(java.util.Calendar.MINUTE, 0); set(java.util.Calendar.SECOND, 0); set(java.util.Calendar.MILLISECOND, 0)
    }
    fun daysToGo(month: Int, day: Int): Long {
        var year = start[java.util.Calendar.YEAR]
        while (true) {
            // Non-lenient, an impossible date throws when its time is read instead of rolling into
            // the next month.
            val next = java.util.Calendar.getInstance().apply { clear(); isLenient = false; set(year, month - 1, day) }
            // 29 February comes only in leap years.
            val millis = runCatching { next.timeInMillis }.getOrNull()
            // The added hour absorbs a daylight-saving day: 10 days across a 23-hour day is 239
            // hours, and (239 + 1) / 24 still gives 10.
            if (millis != null && millis >= start.timeInMillis) return (millis - start.timeInMillis + 3_600_000L) / 86_400_000L
            // Ends once a year has the date on or after today; month and day must form a date that
            // some year has.
            year++
        }
    }
    // dateKey holds the month at 4-5 and the day at 6-7, so birthdays on one day of different
    // years share a row.
    return birthdays.groupBy { it.dateKey.substring(4, 6).toInt() to it.dateKey.substring(6, 8).toInt() }
        .map { (date, names) -> BirthdayListItem(date.first, date.second, names, daysToGo(date.first, date.second)) }
        .sortedBy { it.daysToGo }
}

/**
 * Adds ([old] null), edits or deletes ([birthday] null) a birthday, then reads the list again; a
 * name already on its date sets the error state and changes nothing.
 */
fun AdsStateCollector.saveBirthday(old: Birthday?, birthday: Birthday?) = viewModelScope.launch {
    // Set before the save so the button shows it while the save runs.
    loadingState.value = true
    try {
        (dataManager as CalendarRepository).saveBirthday(old?.dateKey, old?.content, birthday?.dateKey, birthday?.content)
        // Only on success: after the duplicate-name error the dialog stays open with its item.
        dialogOpenState.value = false
        editingItemState.value = null
    } catch (e: AddEditBirthdayException) {
        // Only this exception is caught; any other leaves the coroutine after the finally block,
        // without a reload.
        errorState.value = true
    } finally {
        loadingState.value = false
        // The loading that a confirmed delete shows (TaggedLambda 6) ends with the save.
        (activity as com.velrobex.yunolibrary.ui.base.BaseComposeActivity?)?.hideLoading()
    }
    // Runs after a success and after the duplicate-name error alike.
    reload()
}
