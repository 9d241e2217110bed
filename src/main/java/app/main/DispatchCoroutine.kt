/*
 * Waits 100 ms on the IO dispatcher, then runs MainThreadBlock on the Main dispatcher.
 */
package app.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Main2ViewModel.refreshAfterDelay() {
    withContext(Dispatchers.IO) {
        waitBriefly()
    }
    withContext(Dispatchers.Main, MainThreadBlock(this))
}
