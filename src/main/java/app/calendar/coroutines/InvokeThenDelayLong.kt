package app.calendar.coroutines

import androidx.compose.material3.r0
import kotlinx.coroutines.delay

internal suspend fun invokeThenDelayLong(repository: r0) {
  repository.b()
  // Caller resumes only 800 ms after b returns.
  delay(800L)
}
