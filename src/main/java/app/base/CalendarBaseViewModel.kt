package app.base

import app.ads.ShouldShowAds
import app.calendar.AccountApi
import app.calendar.DataManager
import kotlinx.coroutines.flow.Flow

/** The [BasePresenter] of the Compose screens that read the ads flow as their event flow. */
abstract class CalendarBaseViewModel(dataManager: DataManager) : BasePresenter(dataManager) {
    /** Whether ads are shown, as stored. */
    fun eventFlow(): Flow<ShouldShowAds> = (dataManager as AccountApi).settingsStore.shouldShowAdsFlow

    /**
     * The ads flow and the event flow are one flow, settingsStore.shouldShowAdsFlow.
     */
    override fun observeAdsFlow(): Flow<*> = eventFlow()

    /** Called once a screen is attached. */
    open fun onViewAttached() {}

    /** The attached screen, as the month page reads it. */
    val context: app.calendar.coroutines.HostActivity? get() = navigator

    /** Keeps whether ads are shown as [eventFlow] last gave it. */
    fun onShouldShowAdsChanged(value: ShouldShowAds) {
        // This is a Compose state write, so screens that read shouldShowAds are redrawn.
        shouldShowAds = value
    }
}
