/*
 * Pauses 200 milliseconds before closing the drawer, suspending until the close completes.
 */
package app.calendar.coroutines

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.delay

internal suspend fun delayThenInvokeRepositoryAlt(repository: DrawerState) {
    delay(200L)
    repository.close()
}
