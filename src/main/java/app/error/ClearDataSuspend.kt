package app.error

/**
 * Resets the status message to null; nothing else is reset here.
 */
suspend fun ConnectionSource.clearDataSuspend() {
    this.dataManager.setStatusMessage(null)
}
