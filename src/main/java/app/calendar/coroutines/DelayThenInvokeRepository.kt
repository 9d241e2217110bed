package app.calendar.coroutines

import androidx.compose.material3.r0
import kotlinx.coroutines.delay

internal suspend fun delayThenInvokeRepository(repository: r0) {
  // Cancellation during this 200 ms wait means b is never called.
  delay(200L)
  repository.b()
}
