package app.error

/**
 * Resets the status message to null; nothing else is reset here.
 */
suspend fun BaseViewModel.refreshDataSuspend() {
    this.dataManager.setStatusMessage(null)
}
