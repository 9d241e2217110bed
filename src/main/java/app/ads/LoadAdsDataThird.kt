/*
 * Reads the store once and returns the containsOneOf result for KEYS against the current
 * updateFlow value, without storing it. An IOException counts as empty preferences.
 */
package app.ads

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

suspend fun AdsPreferences.loadAdsDataThird(): Boolean = dataStore.data
    .catch { exception ->
        if (exception is IOException) emit(emptyPreferences()) else throw exception
    }
    .map<Preferences, Boolean> { pref ->
        containsOneOf(pref, AdsPreferences.KEYS, updateFlow.value)
    }
    .distinctUntilChanged()
    .first()
