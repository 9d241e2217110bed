package app.base

import androidx.lifecycle.ViewModel
import app.calendar.AccountApi
import app.calendar.CalendarDataManager
import app.calendar.DataManager
import app.calendar.coroutines.HostActivity
import kotlinx.coroutines.flow.Flow

/** The one base of the app's view models: the data manager and the attached screen. */
abstract class BasePresenter(dataManager: DataManager) : ViewModel() {
    /** The data manager; [DataManager] is only the type the view models are built with. */
    @JvmField
    val dataManager: AccountApi = dataManager as AccountApi

    /** The attached screen, null while none is attached. */
    @JvmField
    var hostActivity: HostActivity? = null

    /** [hostActivity] as the files name it. */
    val host: HostActivity? get() = hostActivity
    val activity: HostActivity? get() = hostActivity

    /** Whether ads are to be shown, as the screen observes it. */
    abstract fun observeAdsFlow(): Flow<*>

    fun getString(id: Int): String = (dataManager as CalendarDataManager).context.getString(id)

    open fun refresh() {}

    open fun trackScreenName() {}
}
