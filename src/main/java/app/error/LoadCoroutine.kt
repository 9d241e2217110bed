/*
 * Loads data through Loader using the view model's calendar data manager.
 */
package app.error

import app.onboarding.IapAdsViewModel
import app.calendar.CalendarDataManager

internal suspend fun loadCoroutine(viewModel: IapAdsViewModel) {
    Loader.load(viewModel.dataManager as CalendarDataManager)
}
