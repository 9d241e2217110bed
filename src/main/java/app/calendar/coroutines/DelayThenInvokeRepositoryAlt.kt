package app.calendar.coroutines

import androidx.compose.material3.r0
import kotlinx.coroutines.delay

internal suspend fun delayThenInvokeRepositoryAlt(repository: r0) {
    // b runs after 200 ms; cancellation during the wait skips it.
    delay(200L)
    repository.b()
}
