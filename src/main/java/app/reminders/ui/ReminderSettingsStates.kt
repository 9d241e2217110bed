package app.reminders.ui

import androidx.lifecycle.viewModelScope
import app.base.BasePresenter
import app.calendar.CalendarDataManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** The reminder settings screen's view model: the reminder time picked from the store's options. */
class CalendarDataManagerHolder(dataManager: CalendarDataManager) : BasePresenter(dataManager) {
    /** The data manager, as the reminder steps read it. */
    val repository: Any = dataManager

    /**
     * Ads show or hide with the settings store's flag.
     */
    override fun observeAdsFlow(): Flow<*> = dataManager.settingsStore.shouldShowAdsFlow

    /** Lists the reminder hours to pick from. */
    fun onReminderTimeClick() {
        // Runs in viewModelScope, so the picker coroutine is cancelled when the view model is
        // cleared.
        viewModelScope.launch { OptionsPickerCoroutine(this@CalendarDataManagerHolder).invoke(this) }
    }
}

/** A pick in the options dialog: kind 1 saves the picked reminder hour and shows it. */
class OptionsCallback(private val holder: CalendarDataManagerHolder, private val kind: Int) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // Kinds other than 1 ignore the pick; index is the position picked in the options list,
        // passed on as it is.
        if (kind == 1) holder.viewModelScope.launch { ReminderTimeUpdater(holder, index).invoke(this) }
    }
}

/** The notification permission is not known yet. */
object UnknownState

/** Notifications are not allowed, so reminders are off whatever the settings say. */
object DisabledState

/** Reminders can be posted: whether exact alarms are allowed, reminders on, the picked hour. */
data class ReminderState(val hasExactAlarm: Boolean?, val reminderEnabled: Boolean, val selectedOption: Int)
