package app.ads

import kotlinx.coroutines.flow.first

/**
 * Suspends until adsStatusFlow emits once and returns that value.
 */
internal suspend fun AdsPreferences.awaitAdsStatusJob() = adsStatusFlow().first()
