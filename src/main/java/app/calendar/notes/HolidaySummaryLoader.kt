/*
 * Builds a text summary with three parts: the given festival days, the regions absent from the
 * user's settings, and the selected holiday ids by name. It shows this summary as an alert on the
 * host activity. Region keys and holiday ids are each taken once from the current value of their
 * flow, and no alert is shown when the view model has no activity.
 */
package app.calendar.notes

import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.revamp.data.model.FestDayItem
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import kotlinx.coroutines.flow.first

internal class HolidaySummaryLoader(
    private val festivalDays: List<FestDayItem>,
    private val viewModel: NotesViewModel,
) {
    suspend fun load() {
        val calendarDataManager = viewModel.calendarDataManager
        val context = calendarDataManager.context

        val festivalDaysText = festivalDays
            .map { festDayItem ->
                val title = festDayItem.title?.resolveInContext(context)
                // A description, when present, goes on its own indented line under its title
                // bullet.
                val descriptionText = festDayItem.description
                    ?.let { "\n  ${it.resolveInContext(context)}" }.orEmpty()
                "• $title$descriptionText"
            }
            .joinToString("\n")

        val regionKeys = calendarDataManager.settingsController.settingsFlow
            .transformToRegions()
            .first()
            .map(Region::getRegionKey)

        val allRegions = common.RegionUtils.getRegions()
        // Regions whose key already appears in the settings are dropped, so only the remaining
        // regions are listed.
        val remainingRegions = allRegions.filter { !regionKeys.contains(it.regionKey) }

        val remainingRegionsText = remainingRegions
            .joinToString(viewModel.getString(R.string.and)) { region ->
                region.getName(context)
            }

        val selectedHolidayIds = calendarDataManager.regionSelection.regionIdsFlow().first()
        val selectedHolidaysText = selectedHolidayIds
            .joinToString(viewModel.getString(R.string.and)) { countryId ->
                HolidayNameCatalog.nameFor(countryId, context)
            }

        viewModel.activity?.let { host ->
            val availableRegionsText = if (remainingRegions.isEmpty()) null else "• $remainingRegionsText"
            val selectedHolidaysTextString = if (selectedHolidayIds.isNotEmpty()) "• $selectedHolidaysText" else null

            val activity = host as Main2Activity
            val title = activity.getString(R.string.heads_up)

            // Each section present ends with a blank line. Trimming at the call below removes the
            // trailing blank line of whichever section comes last.
            val message = "${activity.getString(R.string.heads_up)}:\n$festivalDaysText\n\n" +
                availableRegionsText?.let { "${activity.getString(R.string.holidays_available)}:\n$it\n\n" }.orEmpty() +
                selectedHolidaysTextString?.let { "${activity.getString(R.string.holidays_selected)}:\n$it\n\n" }.orEmpty()

            activity.showAlert(
                title,
                message.trim(),
            )
        }
    }
}
