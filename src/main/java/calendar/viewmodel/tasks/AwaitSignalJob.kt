/*
 * Sends a single Unit value through the updater's signal.
 */
package calendar.viewmodel.tasks

private suspend fun AccountSettingsUpdater.awaitSignal() {
    signal.send(Unit)
}
