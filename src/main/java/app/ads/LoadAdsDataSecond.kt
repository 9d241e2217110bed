/*
 * Runs the same one-shot read as loadAdsDataFirst, but each value goes out through emit instead of
 * a value assignment. The order is update status, personalisation, under-age, then ads enabled,
 * and missing keys give false, false and true.
 */
package app.ads

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

suspend fun AdsPreferences.loadAdsDataSecond(): Unit? = dataStore.data
    .catch { exception ->
        if (exception is IOException) emit(emptyPreferences()) else throw exception
    }
    .map<Preferences, Unit> { pref ->
        updateFlow.emit(containsOneOf(pref, AdsPreferences.KEYS, updateFlow.value))
        personalizedAds.emit(pref[PERSONALISED_ADS_KEY] ?: false)
        underAge.emit(pref[UNDER_AGE_KEY] ?: false)
        adsEnabled.emit(pref[ADS_ENABLED_KEY] ?: true)
    }
    .distinctUntilChanged()
    .first()
