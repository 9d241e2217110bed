package app.ads

import kotlinx.coroutines.flow.first

/**
 * Suspends until privacyOptionsFlow emits once and returns that value.
 */
internal suspend fun AdsPreferences.awaitPrivacyOptionsJob() = privacyOptionsFlow().first()

/** The name the main screen's consent check calls it by. */
suspend fun AwaitPrivacyOptionsJob(preferences: AdsPreferences) = preferences.awaitPrivacyOptionsJob()
