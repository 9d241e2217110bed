package app.base

import androidx.lifecycle.ViewModel
import app.ads.ShouldShowAds
import app.calendar.AccountApi
import app.calendar.DataManager
import app.calendar.coroutines.HostActivity
import kotlinx.coroutines.flow.Flow
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

/** The one base of the app's view models: the data manager and the attached screen. */
abstract class BasePresenter(dataManager: DataManager) : ViewModel() {
    /** The data manager; [DataManager] is only the type the view models are built with. */
    @JvmField
    val dataManager: AccountApi = dataManager as AccountApi

    /** The attached screen, null while none is attached (the field that the Java screens read). */
    @JvmField
    var navigator: HostActivity? = null

    /** The attached screen under the names that the screens' code reads it by. */
    var hostActivity: HostActivity?
        get() = navigator
        set(value) { navigator = value }
    /**
     * hostRef, activity and host all read and write navigator, as hostActivity does, so setting
     * any one changes what all four return.
     */
    var hostRef: HostActivity?
        get() = navigator
        set(value) { navigator = value }
    var activity: HostActivity?
        get() = navigator
        set(value) { navigator = value }
    var host: HostActivity?
        get() = navigator
        set(value) { navigator = value }

    /** Whether ads are to be shown, as the screen observes it. */
    abstract fun observeAdsFlow(): Flow<*>

    /** Whether ads are shown, as last collected from [observeAdsFlow]; the stored setting until then (a screen that reads it is redrawn when it changes). */
    var shouldShowAds: ShouldShowAds by androidx.compose.runtime.mutableStateOf((dataManager as AccountApi).settingsStore.shouldShowAds())

    /**
     * Reads through the data manager's context. An unknown id throws Resources.NotFoundException.
     */
    fun getString(id: Int): String = (dataManager as AccountApi).context.getString(id)

    /**
     * refresh and trackScreenName do nothing unless a subclass overrides them.
     */
    open fun refresh() {}

    open fun trackScreenName() {}

    /** The screen has resumed (a lifecycle resume effect calls it). */
    open fun onResume() {}

    /** The screen has attached and is shown. */
    open fun onViewReady() {}
}
