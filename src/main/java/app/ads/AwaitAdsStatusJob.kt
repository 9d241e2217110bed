package app.ads

import kotlinx.coroutines.flow.first

/**
 * Suspends until adsStatusFlow emits once and returns that value.
 */
internal suspend fun AdsPreferences.awaitAdsStatusJob() = adsStatusFlow().first()

/** The name the main screen's consent check calls it by. */
suspend fun AwaitAdsStatusJob(preferences: AdsPreferences) = preferences.awaitAdsStatusJob()
