/*
 * Suspends the caller for 100 ms without blocking its thread.
 */
package app.main

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

suspend fun waitBriefly() {
    delay(100.milliseconds)
}
