package app.onboarding

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calendar.CalendarDataManager
import app.calendar.DataManager
import com.velrobex.yunocalendar.revamp.ui.base.YunoCalendarIapBaseComposeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The onboarding screen (OnBoardingActivity) as its view model drives it. */
interface OnBoardingNavigator {
    fun showLoading()
    fun hideLoading()
    fun navigateToMain()
    fun navigateToFirstLoginSetup()
}

/**
 * The legacy onboarding's view model: the install's record and device id, the push topic, the
 * purchases (the billing stand-in has none, so the user is unpaid) and the sign-in.
 */
class IapAdsViewModel(dataManager: DataManager, schedulerProvider: Any? = null) : ViewModel() {
    /**
     * The cast throws ClassCastException for any other DataManager, so only a CalendarDataManager
     * can be passed in.
     */
    @JvmField val dataManager = dataManager as CalendarDataManager
    @JvmField var navigator: OnBoardingNavigator? = null
    val view: OnBoardingNavigator? get() = navigator

    val loadingState = MutableStateFlow(false)
    val retryVisibleState = MutableStateFlow(false)
    val purchasedState = MutableStateFlow(false)
    val adsFreeUserListState = MutableStateFlow(false)
    val purchaseReceiptsState = MutableStateFlow(false)

    /** The store's purchases by product id (true when owned), as the purchases' collector last gave them. */
    val purchaseMapFlow = MutableStateFlow<Map<String, Boolean>>(emptyMap())

    fun appContext(): Context = dataManager.context
    fun context(): Context = appContext()

    /** Where connection errors go while a screen is attached: [onError] shows them there. */
    val errorCallback: IapAdsViewModel? get() = if (navigator != null) this else null

    fun onError(error: Throwable) = showError(error)

    fun setLoading(loading: Boolean) {
        loadingState.value = loading
    }

    fun setRetryVisible(visible: Boolean) {
        retryVisibleState.value = visible
    }

    /** Whether a purchase of the app was found. */
    fun checkPurchaseStatus(): Boolean = purchasedState.value

    /**
     * This reads the same flag as checkPurchaseStatus and never actually suspends.
     */
    suspend fun isSubscribed(): Boolean = purchasedState.value

    /** Asks the store for the purchases; the billing stand-in has none. */
    fun loadPurchases() {
        // All three flags are cleared together, so no earlier owned state survives a reload.
        // Loading ends without any store request.
        purchasedState.value = false
        purchaseReceiptsState.value = false
        adsFreeUserListState.value = false
        setLoading(false)
    }

    fun navigateToMain() {
        navigator?.navigateToMain()
    }

    /**
     * Only a navigator that is a YunoCalendarIapBaseComposeActivity shows the error. Other
     * navigators, or none, drop it, and a null error is shown as a bare Exception.
     */
    fun showError(error: Throwable?) {
        (navigator as? YunoCalendarIapBaseComposeActivity)?.showError(error ?: Exception())
    }

    /** The start: the install's record, then the purchases. */
    fun resume() {
        viewModelScope.launch { resumeFlowJob(this@IapAdsViewModel) }
    }

    fun subscribeTopic() {
        viewModelScope.launch { SubscribeTopicJob(this@IapAdsViewModel, null)(this) }
    }

    fun checkStatus() {
        viewModelScope.launch { StatusCheckJob(this@IapAdsViewModel, null)(this) }
    }

    fun login(username: String?, password: String?) {
        // With no navigator attached, no loading shows, but the sign-in job still runs.
        navigator?.showLoading()
        viewModelScope.launch { loginJob(this@IapAdsViewModel, username, password) }
    }
}

/** A purchase was found: the onboarding's offer is skipped and the main screen opens. */
internal suspend fun AccountPresenter(viewModel: IapAdsViewModel) {
    // withContext(Dispatchers.Main) puts the navigator call on the main thread, whichever
    // dispatcher the caller runs on.
    withContext(Dispatchers.Main) { viewModel.navigateToMain() }
}
