package app.base

import app.calendar.DataManager
import app.scheduler.SchedulerProvider
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The legacy view-model base: the data manager, the attached screen ([navigator]) and the
 * loading and content flags that the screen shows.
 */
abstract class AdsViewState(dataManager: DataManager, @JvmField val schedulerProvider: SchedulerProvider) :
    BasePresenter(dataManager) {
    /** The data manager, as the refresh steps read it. */
    val state: DataManager get() = dataManager

    /** Whether the screen shows its loading indicator. */
    @JvmField val loading = MutableStateFlow(false)

    /** Whether the screen shows its content. */
    @JvmField val contentVisible = MutableStateFlow(false)

    /**
     * A MutableStateFlow drops a value equal to the current one, so setting the same flag twice
     * reaches collectors once.
     */
    fun setLoading(loading: Boolean) {
        this.loading.value = loading
    }

    /**
     * The same rule holds here: repeating the current visibility emits nothing.
     */
    fun setContentVisible(visible: Boolean) {
        contentVisible.value = visible
    }
}
