package settings

import datepicker.dialog.DatePickerDialogFragment

/** The tags of the settings' dialogs. */
object Settings {
    /**
     * Same tag as the fragment's own, so lookups by tag find it.
     */
    fun datePickerTag(): String = DatePickerDialogFragment.TAG
}
