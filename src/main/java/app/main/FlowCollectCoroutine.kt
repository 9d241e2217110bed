/*
 * Passes the account-settings flow and an AccountSettingsTransform to Y_2.u, then collects the
 * result into Main2ViewModelCollector for as long as it emits.
 */
package app.main

import app.calendar.AccountApi
import app.calendar.CalendarDataManager
import hi.Y_2

suspend fun Main2ViewModel.collectData(dataManager: AccountApi) {
    Y_2.u(
        (dataManager as CalendarDataManager).accountSettingsFlow(),
        AccountSettingsTransform(dataManager)
    ).collect(Main2ViewModelCollector(this, 0))
}
