/*
 * Drives the onboarding flow through one MutableStateFlow of OnboardingUiState that the screen
 * observes and each step overwrites. It forwards navigation to the attached AccountView. The
 * suspend steps run data-manager calls on the IO dispatcher. They publish a prompt, error or
 * consent state carrying an OnboardingAction with the event to fire next. retryIfFailed and
 * continueIfSucceeded act only when the current state matches. They reset it to Idle, then rerun
 * setup or request consent. Startup work enqueues the ads-loading parameter worker and downloads
 * version data.
 */
package app.onboarding

import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.velrobex.yunocalendar.job.UpdateAdsLoadingParameterWorker
import app.calendar.CalendarDataManager
import app.error.BaseViewModel
import app.navigation.AccountView
import util.Quadruple as ReminderTuple
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Drives the on boarding screen: publishes the current [OnboardingUiState]
 * and forwards navigation requests to the attached view.
 */
class OnboardingPresenter(dataManager: CalendarDataManager) : BaseViewModel(dataManager) {
    /** The attached screen as the onboarding drives it. */
    val view: AccountView? get() = navigator as? AccountView

    /** Whether the onboarding's screen is showing. */
    @JvmField val screenState = OnboardingScreenState()

    /**
     * The single backing flow: uiStateFlow is its read-only view and pendingState exposes this
     * same mutable instance, so writes through either are seen by all.
     */
    private val stateFlow = MutableStateFlow<OnboardingUiState>(OnboardingUiState.Idle)
    val uiStateFlow: StateFlow<OnboardingUiState> = stateFlow.asStateFlow()
    @JvmField val pendingState: MutableStateFlow<OnboardingUiState> = stateFlow

    /**
     * The last sync time is stamped even when downloadVersion returns null; a null result is
     * returned as Unit.
     */
    suspend fun syncInitialData(): Any {
        return withContext(Dispatchers.IO) {
            (dataManager as CalendarDataManager).downloadVersion()
                .also { dataManager.setLastSyncTime(System.currentTimeMillis()) } ?: Unit
        }
    }

    fun hideProgress() {
        stateFlow.value = OnboardingUiState.Idle
        view?.navigateToHome()
    }

    fun navigateToNext() {
        stateFlow.value = OnboardingUiState.Idle
        // Startup tasks run in the background; navigation to settings happens at once without
        // waiting for them.
        viewModelScope.launch { runStartupTasks() }
        view?.navigateToOnBoardingSettings()
    }

    suspend fun fetchConfig() {
        withContext(Dispatchers.IO) { fetchRemoteConfig() }
    }

    suspend fun checkAdsConsent(): Boolean {
        // Only when consent is missing does it publish a state whose action fires navigateToNext
        // and return true; otherwise state is untouched and it returns false.
        if (!dataManager.checkAdsConsent()) {
            stateFlow.value = EditSubNoteUiState(
                    OnboardingAction(this, OnboardingEvent.navigateToNext)
            )
            return true
        } else {
            return false
        }
    }

    fun submitLoginIfValid(): Boolean {
        // With no attached view all four values are null, so the blank-title check below returns
        // false.
        val args = view?.let {
            ReminderTuple(it.messageTitle, it.body, it.imageUrl, it.websiteUrl)
        } ?: ReminderTuple(null, null, null, null)
        val (title, body, imageUrl, websiteUrl) = args

        if (title.isNullOrBlank()) {
            return false
        }

        // Missing optional fields become empty strings; example: title "Hi" with body null gives a
        // form whose body is "".
        stateFlow.value = OnboardingUiState.LoginForm(
            title = title,
            body = body.orEmpty(),
            imageUrl = imageUrl.orEmpty(),
            websiteUrl = websiteUrl.orEmpty(),
            onPrivacyClicked = OnboardingAction(this, OnboardingEvent.privacyClicked),
            onTermsClicked = OnboardingAction(this, OnboardingEvent.termsClicked),
            onConfirm = OnboardingAction(this, OnboardingEvent.login)
        )
        return true
    }

    suspend fun runInitialSetup(): Boolean {
        // A new installation returns false before any other work, so no config loading or
        // permission check happens.
        val isNewInstallation = withContext(Dispatchers.IO) {
            dataManager.isNewInstallation()
        }
        if (isNewInstallation) {
            return false
        }
        viewModelScope.launch { loadRemoteConfig() }

        view?.checkCalendarPermissions()

        // Each flow's first value is used; an empty flow counts as false.
        val isSynchronized = dataManager.isSynchronizedFlow.firstOrNull() ?: false
        val isAccessTokenValid = dataManager.isAccessTokenValidFlow.firstOrNull() ?: false

        if (!isAccessTokenValid || !isSynchronized) {
            // Example: token valid but not synchronized gives showSyncing false and
            // showDownloading true; when both hold, no prompt is published and the result is
            // false.
            stateFlow.value = OnboardingUiState.Prompt(
                showSyncing = !isAccessTokenValid,
                showDownloading = !isSynchronized,
                onSuccess = OnboardingAction(this, OnboardingEvent.navigateToMain),
                onFail = OnboardingAction(this, OnboardingEvent.navigateToMain)
            )
            return true
        }

        return false
    }

    suspend fun waitForTimeout() {
        // Published before the wait so retryIfFailed can act while the wait is still running.
        stateFlow.value = OnboardingUiState.Error(
            OnboardingAction(this, OnboardingEvent.timeout)
        )
        withContext(Dispatchers.IO) {
            dataManager.awaitTimeout()
        }
    }

    private fun onAdsConsentDone() {
        stateFlow.value = EditSubNoteUiState(
            OnboardingAction(this, OnboardingEvent.navigateToMain)
        )
    }

    fun requestAdsConsent() {
        // The same callback goes to the state and to the view; either way it replaces the state
        // with one that navigates to main.
        stateFlow.value = EditSubNoteLoaded(
            this::onAdsConsentDone
        )
        view?.checkCalendarPermission(
            false,
            true,
            1,
            5,
            this::onAdsConsentDone
        )
    }

    /** The ads-loading parameters of remote config, fetched by their worker. */
    private fun fetchRemoteConfig() {
        val context = dataManager.context
        // Only enqueues one-time work and returns without waiting for it to run.
        WorkManager.getInstance(context).enqueue(OneTimeWorkRequestBuilder<UpdateAdsLoadingParameterWorker>().build())
    }

    private suspend fun loadRemoteConfig() = fetchConfig()

    /** Installs the startup's work: the remote config, then the calendar data. */
    private suspend fun runStartupTasks() {
        fetchConfig()
        // Any failure of the sync is swallowed, so the startup task always ends normally.
        runCatching { syncInitialData() }
    }

    private suspend fun retryInitialSetup() = runInitialSetup()

    /** The user went on from the consent's notice: the consent is asked for. */
    private fun proceedAfterConsent() = requestAdsConsent()

    override fun trackScreenName() {
        super.trackScreenName()
        // Set after the base tracking; with no attached view no name is set.
        view?.screenName = "On Boarding Screen"
    }

    /**
     * Resets to idle and relaunches the pending work while the state is [OnboardingUiState.Error].
     */
    fun retryIfFailed() {
        // Resetting to Idle before launching means a repeat call finds Idle and does nothing,
        // unless setup publishes Error again.
        if (uiStateFlow.value is OnboardingUiState.Error) {
            stateFlow.value = OnboardingUiState.Idle
            viewModelScope.launch {
                retryInitialSetup()
            }
        }
    }

    /**
     * Resets to idle and continues while the state is [EditSubNoteUiState].
     */
    fun continueIfSucceeded() {
        // Same guard as retryIfFailed: only the consent state triggers it, and Idle blocks repeats
        // until a new consent state appears.
        if (uiStateFlow.value is EditSubNoteUiState) {
            stateFlow.value = OnboardingUiState.Idle
            viewModelScope.launch {
                proceedAfterConsent()
            }
        }
    }

    companion object {
        /** [runInitialSetup] and [checkAdsConsent] in the static form that their continuations (SuspendFlowContinuation, SuspendStateContinuation) resume. */
        @JvmStatic
        suspend fun runInitialSetup(presenter: OnboardingPresenter): Boolean = presenter.runInitialSetup()

        @JvmStatic
        suspend fun checkConsentStatus(presenter: OnboardingPresenter): Boolean = presenter.checkAdsConsent()
    }
}
