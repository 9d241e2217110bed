package app.error

import app.state.StateLoader

/**
 * Loads state through StateLoader using this view model's dataManager.
 */
suspend fun BaseViewModel.loadStateSuspend() {
    StateLoader.loadState(this.dataManager)
}
