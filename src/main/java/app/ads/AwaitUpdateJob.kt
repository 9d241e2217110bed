/*
 * Suspends for the first value from updateFlow() and returns it.
 */
package app.ads

import kotlinx.coroutines.flow.first

internal suspend fun AdsPreferences.awaitUpdateJob() = updateFlow().first()
