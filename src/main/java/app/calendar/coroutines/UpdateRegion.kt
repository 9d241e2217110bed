/*
 * Casts the data manager to AccountApi and stores the chosen Region as its region-selection state.
 */
package app.calendar.coroutines

import app.calendar.AccountApi
import com.velrobex.yunocalendar.model.Region

internal suspend fun updateRegion(viewModel: CalendarViewModel, selection: Region) {
    (viewModel.dataManager as AccountApi).regionSelection.setRegionState(selection)
}
