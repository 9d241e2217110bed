/*
 * Takes one snapshot of the store and copies it into the state flows. updateFlow gets the result
 * of containsOneOf over KEYS. Personalisation and under-age default to false, and ads enabled
 * defaults to true. An IOException gives empty preferences, so those defaults apply, and other
 * errors are rethrown.
 */
package app.ads

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

suspend fun AdsPreferences.loadAdsDataFirst(): Unit? = dataStore.data
    .catch { exception ->
        if (exception is IOException) emit(emptyPreferences()) else throw exception
    }
    .map<Preferences, Unit> { pref ->
        updateFlow.value = containsOneOf(pref, AdsPreferences.KEYS, updateFlow.value)
        personalizedAds.value = pref[PERSONALISED_ADS_KEY] ?: false
        underAge.value = pref[UNDER_AGE_KEY] ?: false
        adsEnabled.value = pref[ADS_ENABLED_KEY] ?: true
    }
    .distinctUntilChanged()
    .first()
