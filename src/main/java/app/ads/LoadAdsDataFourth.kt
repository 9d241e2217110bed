/*
 * Reads the store once and sets privacyOptionsRequired. It takes true when the key is missing or
 * when an IOException leads to empty preferences, and any other exception goes to the caller.
 */
package app.ads

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

suspend fun AdsPreferences.loadAdsDataFourth(): Unit? = dataStore.data
    .catch { exception ->
        if (exception is IOException) emit(emptyPreferences()) else throw exception
    }
    .map<Preferences, Unit> { pref ->
        privacyOptionsRequired.value = pref[PRIVACY_OPTIONS_REQUIRED_KEY] ?: true
    }
    .distinctUntilChanged()
    .first()
