/*
 * Tracks a once-a-day profile refresh across two preference stores. saveProfile writes the profile
 * as JSON to one store and then stamps the time in the other, and isRefreshDue compares the
 * current time with that stamp.
 */
package app.calendar.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile
import datastore.SharedPreferencesDataStore
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withContext

class ProfileRefreshPolicy(
    private val userProfileDataStore: SharedPreferencesDataStore,
    private val otherSharedPreferencesDataStore: SharedPreferencesDataStore,
) {
    private val profileFlow = userProfileDataStore.data.catch { emit(emptyPreferences()) }

    suspend fun saveProfile(profile: UserProfile) {
        userProfileDataStore.update(saveProfileBlock(profile))
        // This is reached only after the profile write returns, so a throwing write leaves the old
        // stamp in place.
        val now = System.currentTimeMillis()
        otherSharedPreferencesDataStore.update(lastSyncBlock(now))
    }

    suspend fun isRefreshDue(): Boolean {
        val now = System.currentTimeMillis()
        val lastSync = withContext(EmptyCoroutineContext) { lastSyncTimeBlock() }
        // The comparison is strict: after a save at 1,000 ms, a refresh is due only from
        // 86,400,001 ms. A missing stamp reads as 0, so a profile that was never saved is due; a
        // clock set back before the stamp gives a negative difference, which is not due.
        return now - lastSync > refreshIntervalMillis
    }

    /**
     * This is 86,400,000 ms, one day, which fits in an Int.
     */
    private val refreshIntervalMillis = 24 * 60 * 60 * 1000

    /** When the profile was last saved, 0 when never. */
    private suspend fun lastSyncTimeBlock(): Long = otherSharedPreferencesDataStore.data.first()[LAST_PROFILE_SYNC] ?: 0L

    private fun saveProfileBlock(profile: UserProfile): suspend (MutablePreferences) -> Unit =
        { it[USER_PROFILE] = Gson().toJson(profile) }

    private fun lastSyncBlock(now: Long): suspend (MutablePreferences) -> Unit = { it[LAST_PROFILE_SYNC] = now }

    private companion object {
        val USER_PROFILE = stringPreferencesKey("user_profile")
        val LAST_PROFILE_SYNC = longPreferencesKey("last_profile_sync")
    }
}
