package app.calendar.settings

import androidx.datastore.preferences.core.emptyPreferences
import app.util.AppUtils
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

    /**
     * The profile is written before the sync time, so a failed save leaves the refresh still due.
     */
    suspend fun saveProfile(profile: UserProfile) {
        userProfileDataStore.update(saveProfileBlock(profile))
        val now = System.currentTimeMillis()
        AppUtils.runSuspendFlow(otherSharedPreferencesDataStore, lastSyncBlock(now))
    }

    suspend fun isRefreshDue(): Boolean {
        val now = System.currentTimeMillis()
        val lastSync = withContext(EmptyCoroutineContext) { lastSyncTimeBlock() }
        // Refresh is due once more than a full day has passed since the last recorded sync.
        return now - lastSync > refreshIntervalMillis
    }

    /**
     * 24 h × 60 min × 60 s × 1000 ms = 86,400,000 ms, which fits in an Int.
     */
    private val refreshIntervalMillis = 24 * 60 * 60 * 1000
}
