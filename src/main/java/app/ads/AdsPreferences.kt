package app.ads

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * These names are the keys on disk. Renaming one hides the values already stored under it, and the
 * flows below then fall back to their defaults.
 */
internal val PERSONALISED_ADS_KEY = booleanPreferencesKey("personalised_ads")
internal val UNDER_AGE_KEY = booleanPreferencesKey("under_age")
internal val ADS_ENABLED_KEY = booleanPreferencesKey("ads_enabled")
internal val PRIVACY_OPTIONS_REQUIRED_KEY = booleanPreferencesKey("privacy_options_required")
internal val ADS_FREE_ACCOUNT_KEY = booleanPreferencesKey("ads_free_account")

/**
 * The ads preferences kept in a DataStore (the app's ads repository), with the values last read
 * from it as state flows; loadAdsDataFirst and its siblings read the store into them.
 */
class AdsPreferences(val dataStore: DataStore<Preferences>) {
    /** Whether the store held any of [KEYS] when it was last read. */
    val updateFlow = MutableStateFlow(false)
    // adsEnabled and privacyOptionsRequired start true, matching what adsStatusFlow and
    // privacyOptionsFlow give for a key that was never stored.
    val personalizedAds = MutableStateFlow(false)
    val underAge = MutableStateFlow(false)
    val adsEnabled = MutableStateFlow(true)
    val privacyOptionsRequired = MutableStateFlow(true)

    /** Whether the user bought the removal of ads; set by billing's restore. */
    val userHasPaidToRemoveAds = MutableStateFlow(false)

    /** Whether the signed-in account is ads-free (its profile's showAds is false), as last stored. */
    val adsFreeAccount = MutableStateFlow(false)

    /** Reads the store into the state flows when collected. */
    val dataFlow: Flow<Unit?> = flow {
        // adsFreeAccount is set before the ads data is loaded and emitted, so a collector already
        // sees it. first() waits for one read of the store.
        adsFreeAccount.value = adsFreeAccountFlow().first()
        emit(loadAdsDataFirst())
    }

    /** The stored preferences; a read that fails with an IOException gives empty preferences. */
    private val storedPreferences: Flow<Preferences> = dataStore.data.catch { exception ->
        if (exception is IOException) emit(emptyPreferences()) else throw exception
    }

    // Maps each read of the store to whether it holds any of KEYS, falling back to the current
    // updateFlow value. Repeated equal results are dropped.
    fun updateFlow(): Flow<Boolean> =
        storedPreferences.map { pref -> containsOneOf(pref, KEYS, updateFlow.value) }.distinctUntilChanged()

    /** Whether ads are enabled, as stored; enabled when never stored. */
    fun adsStatusFlow(): Flow<Boolean> =
        storedPreferences.map { pref -> pref[ADS_ENABLED_KEY] ?: true }.distinctUntilChanged()

    /** Whether the account is ads-free, as stored; not when never stored. */
    fun adsFreeAccountFlow(): Flow<Boolean> =
        storedPreferences.map { pref -> pref[ADS_FREE_ACCOUNT_KEY] ?: false }.distinctUntilChanged()

    /** Keeps whether the signed-in account is ads-free: a sign-in hides the ads when its profile's showAds is false. */
    suspend fun updateAdsVisibility(hideAds: Boolean) {
        // The store is written before the state flow changes, so a failing edit throws and leaves
        // adsFreeAccount as it was.
        dataStore.edit { pref -> pref[ADS_FREE_ACCOUNT_KEY] = hideAds }
        adsFreeAccount.value = hideAds
    }

    /** Whether the privacy options have to be offered, as stored; required when never stored. */
    fun privacyOptionsFlow(): Flow<Boolean> =
        storedPreferences.map { pref -> pref[PRIVACY_OPTIONS_REQUIRED_KEY] ?: true }.distinctUntilChanged()

    /** True when [pref] holds one of [keys]; otherwise [default]. */
    fun containsOneOf(pref: Preferences, keys: Set<Preferences.Key<*>>, default: Boolean): Boolean =
        keys.any { key -> pref.contains(key) } || default

    // Same order as updateAdsVisibility: the store first, then the in-memory flag.
    suspend fun setAdsEnabled(enabled: Boolean) {
        dataStore.edit { pref -> pref[ADS_ENABLED_KEY] = enabled }
        adsEnabled.value = enabled
    }

    // Ads show only when all three hold. For example, enabled but paid gives NO. This reads the
    // state flows, while shouldShowAdsFlow reads enabled and adsFree from the store, so the two
    // can disagree until the flows are loaded.
    fun shouldShowAds(): ShouldShowAds =
        if (adsEnabled.value && !userHasPaidToRemoveAds.value && !adsFreeAccount.value) ShouldShowAds.YES else ShouldShowAds.NO

    /** The main screen's names (ads manager's repository) for the members above. */
    suspend fun updateShowAds(show: Boolean) = setAdsEnabled(show)
    fun getShouldShowAds(): ShouldShowAds = shouldShowAds()
    fun hasPaidToRemoveAds(): Boolean = userHasPaidToRemoveAds.value
    fun getUserHasPaidToRemoveAds(): Boolean = hasPaidToRemoveAds()
    // Consent is taken to be the adsEnabled flag itself, so turning ads off also reads as no
    // consent.
    fun getUserHasConsentToReceiveAds(): Boolean = adsEnabled.value
    fun getUserHasAdsFreeAccount(): Boolean = adsFreeAccount.value

    /** Set once the main screen found that no privacy options form is required. */
    val privacyOptionsChecked = MutableStateFlow(false)
    fun setPrivacyOptionsChecked(checked: Boolean) { privacyOptionsChecked.value = checked }

    /** Whether ads are shown, as stored and unless paid for or the account is ads-free; the view models map it through the user's profile. */
    @JvmField
    val shouldShowAdsFlow: Flow<ShouldShowAds> =
        combine(adsStatusFlow(), userHasPaidToRemoveAds, adsFreeAccountFlow()) { enabled, paid, adsFree ->
            if (enabled && !paid && !adsFree) ShouldShowAds.YES else ShouldShowAds.NO
        }

    // KEYS leaves out PRIVACY_OPTIONS_REQUIRED_KEY and ADS_FREE_ACCOUNT_KEY. A store holding only
    // those keys leaves updateFlow() at its fallback.
    companion object {
        /** The keys that loadAdsDataFirst reads together. */
        val KEYS: Set<Preferences.Key<*>> = setOf(PERSONALISED_ADS_KEY, UNDER_AGE_KEY, ADS_ENABLED_KEY)
    }
}
