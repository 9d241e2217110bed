/*
 * Builds the state of one month cell for a date id from the view model's current cell item,
 * calendar cells and stage, plus the icon toggles in the account settings. An event is loaded on
 * the IO dispatcher only for the base month, and its display color comes from the chosen account.
 */
package calendar.monthcells

import app.calendar.AccountApi
import app.calendar.CalendarDataManager
import app.ui.Stage
import com.velrobex.calendar2u.data.model.CalendarCellItem
import com.velrobex.calendar2u.data.model.NcCalendarAccount
import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.calendardatamodel.model.event.NcCalendarEvent
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CellItemBuilder(
    private val baseMonth: Boolean?,
    private val accountSettings: AccountSettings,
    private val viewModel: MonthViewModel,
    private val dataManager: CalendarDataManager,
    private val accounts: List<NcCalendarAccount>
) {
    suspend operator fun invoke(dateId: String): CellState {
        // A null baseMonth counts as false, so only an explicit true highlights the cell.
        val highlight = baseMonth == true
        val mainCellItem = viewModel.cellItem.value as CalendarCellItem?
        val calCells = (viewModel.calendar.value as List<CalCell>)[1]

        // Each icon below is included only when its toggle in the account settings is on.
        val moonPhaseIcon = if (accountSettings.enableCalendarMoonPhaseIcon) {
            "MoonFirstQuarter"
        } else {
            ""
        }
        val noteIcon = if (accountSettings.enableNoteIcon) {
            listOf("{mdi-note-text}")
        } else {
            emptyList()
        }
        val birthdayIcon = if (accountSettings.enableBirthdayIcon) {
            listOf(Birthday("20090909", "ABC"))
        } else {
            emptyList()
        }
        val eventItem = if (accountSettings.enablePersonalEventIcon && baseMonth == true) {
            withContext(Dispatchers.IO) { viewModel.loadEvent() }?.let { loaded: NcCalendarEvent ->
                val account = accounts.find { it.isPrimary } ?: accounts.singleOrNull() ?: loaded.getNcCalendarAccount()
                // A custom color of 0 counts as unset: customColor 0 with color 0x3366FF yields
                // 0x3366FF.
                val colorInt = account?.customColor?.takeIf { it != 0 } ?: account?.color ?: loaded.getColor()
                listOf(loaded.copy(displayColor = colorInt))
            } ?: emptyList()
        } else {
            emptyList()
        }

        val cellItem = CalendarCellItem(calCells, birthdayIcon, noteIcon, moonPhaseIcon, eventItem)
        val weekdays = (dataManager as AccountApi).getLanguage()
        val currentStage = viewModel.stage.value as Stage?
        return CellState(highlight, dateId, accountSettings, mainCellItem, cellItem, weekdays, currentStage)
    }
}
