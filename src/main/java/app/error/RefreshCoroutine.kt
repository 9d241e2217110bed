package app.error

import app.calendar.AccountApi

/**
 * Casts dataManager to AccountApi; it throws if the manager does not implement it.
 */
internal suspend fun refreshCoroutine(viewModel: IapAdsComposeViewModel) {
    (viewModel.dataManager as AccountApi).refresh()
}
