/*
 * Puts a colour picked in the dialog on one calendar and publishes the list again, which the view
 * model's observer then saves.
 */
package accounts

import colorpicker.ColorPickerDialogListener
import com.velrobex.calendar2u.data.model.NcCalendarAccount

/** The colour picked for the calendar at [position] becomes its colour. */
class ColorSelectedListener(
    private val navigator: CalendarAccountsFragment,
    private val item: NcCalendarAccount,
    private val position: Int,
) : ColorPickerDialogListener {
    override fun onColorSelected(dialogId: Int, color: Int) {
        item.customColor = color
        val accounts = navigator.viewModel.accounts
        val list = accounts.getValue() ?: return
        list[position] = item
        // Setting the same list again is what tells its observers of the change.
        accounts.setValue(list)
    }

    override fun onDialogDismissed(dialogId: Int) {}
}
