/*
 * Suspends until dataFlow emits once, then returns that first value.
 */
package app.ads

import kotlinx.coroutines.flow.first

internal suspend fun AdsPreferences.awaitDataJob() = dataFlow.first()
