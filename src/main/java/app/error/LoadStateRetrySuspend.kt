/*
 * Extension on ConnectionSource that has StateLoader load state into its data manager.
 */
package app.error

import app.state.StateLoader

suspend fun ConnectionSource.loadStateRetrySuspend() {
    StateLoader.loadState(this.dataManager)
}
