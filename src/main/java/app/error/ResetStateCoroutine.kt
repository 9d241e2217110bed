/*
 * Resets the data manager's account state, passing null to resetState.
 */
package app.error

import app.onboarding.IapAdsViewModel
import app.calendar.AccountApi

internal suspend fun resetStateCoroutine(viewModel: IapAdsViewModel) {
    (viewModel.dataManager as AccountApi).resetState(null)
}
