package foundation

import app.main.SettingsUiData

/** The calendar data row's tap: the version's status while the data is the latest, else the download of the latest. */
class CalendarVersionClick(
    val caseId: Int,
    private val data: SettingsUiData,
    private val onShowVersion: () -> Unit,
    private val onDownloadLatest: () -> Unit,
) : () -> Unit {
    /**
     * The check happens at tap time, so it follows data's current value.
     */
    override fun invoke() = if (data.calendarDataUpToDate) onShowVersion() else onDownloadLatest()
}
