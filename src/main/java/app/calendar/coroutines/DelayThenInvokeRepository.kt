/*
 * Waits 200 milliseconds, then suspends until the given drawer finishes closing.
 */
package app.calendar.coroutines

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.delay

internal suspend fun delayThenInvokeRepository(repository: DrawerState) {
  delay(200L)
  repository.close()
}
