package app.error

/**
 * Only refreshes the account, passing null; no result is checked.
 */
private suspend fun IapAdsComposeViewModel.StartupCheckContinuation() {
    dataManager.refreshAccount(null)
}
