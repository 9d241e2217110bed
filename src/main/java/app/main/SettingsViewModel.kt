package app.main

import app.calendar.DataManager
import app.error.BaseViewModel
import app.ui.content.TextSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

/** The coroutines split off the settings screen's view model call it by this name. */
typealias Main2ViewModel = SettingsViewModel

/**
 * The settings screen's view model: the labels of the language and region, the calendar data's
 * versions and when they were last checked; the screen is the base's navigator. ScopedProvider
 * and the onboarding's SettingsAction call the same class SettingsPresenter.
 */
open class SettingsViewModel(dataManager: DataManager) : BaseViewModel(dataManager) {
    /** The app language's name, as the settings list shows it. */
    val languageLabel = MutableStateFlow("")

    /** The region's name. */
    val regionLabel = MutableStateFlow<TextSource?>(null)

    /** The calendar data's status text and whether a newer version is available. */
    val dataStatus = MutableStateFlow<Pair<TextSource, Boolean>?>(null)

    /** The calendar data version on the server, the one on the device and when they were last compared (millis). */
    @JvmField var syncedValue: String? = null
    @JvmField var currentValue: String? = null
    @JvmField var syncTime: Long = 0L

    /** The same three under the names that the locale update sets them by. */
    var availableVersion: String?
        get() = syncedValue
        set(value) { syncedValue = value }
    var currentVersion: String?
        get() = currentValue
        set(value) { currentValue = value }
    var lastCheckDateTime: Long
        get() = syncTime
        set(value) { syncTime = value }

    /** Takes the versions and the last check from the data manager. */
    open fun refreshSettings() {
        val manager = dataManager as app.calendar.CalendarDataManager
        syncTime = manager.getLastVersionCheck()
    }

    /** The short pause before a refresh shows its result. */
    suspend fun waitBriefly() = delay(100)
}
