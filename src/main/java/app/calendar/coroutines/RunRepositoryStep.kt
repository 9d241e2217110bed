package app.calendar.coroutines

import androidx.compose.material3.r0

/**
 * Suspends for the call to b and returns its result unchanged.
 */
internal suspend fun runRepositoryStep(repository: r0) = repository.b()
