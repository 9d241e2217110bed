package app.error

/**
 * Resets the status message to null; nothing else is reset here.
 */
suspend fun ConnectionSource.refreshDataRetrySuspend() {
    this.dataManager.setStatusMessage(null)
}
