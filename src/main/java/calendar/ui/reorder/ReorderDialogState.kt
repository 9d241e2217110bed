package calendar.ui.reorder

/** The reorder-sub-notes dialog of a day's notes. */
sealed interface ReorderDialogState
/**
 * No dialog is shown. The reorder dialog treats this like saving, with nothing to change.
 */
data object ReorderDialogHidden : ReorderDialogState

/** Asked for: the day's key, its notes (sub-notes joined by " | ") and its reminder flag. */
data class ReorderRequested(val dateKey: String, val notes: String, val isReminderEnabled: Boolean) : ReorderDialogState

/** The new order is being saved. */
data object ReorderSaving : ReorderDialogState
