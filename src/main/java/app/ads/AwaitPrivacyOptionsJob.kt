package app.ads

import kotlinx.coroutines.flow.first

/**
 * Suspends until privacyOptionsFlow emits once and returns that value.
 */
internal suspend fun AdsPreferences.awaitPrivacyOptionsJob() = privacyOptionsFlow().first()
