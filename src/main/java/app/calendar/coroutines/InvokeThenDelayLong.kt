/*
 * Closes the given drawer, waits for that to finish, then pauses 800 milliseconds.
 */
package app.calendar.coroutines

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.delay

internal suspend fun invokeThenDelayLong(repository: DrawerState) {
  repository.close()
  delay(800L)
}
