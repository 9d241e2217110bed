/*
 * Closes the given drawer and suspends until the close completes.
 */
package app.calendar.coroutines

import androidx.compose.material3.DrawerState

internal suspend fun runRepositoryStep(repository: DrawerState) = repository.close()
