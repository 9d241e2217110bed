/*
 * Runs Google's consent flow and starts the Mobile Ads SDK only when consent allows it. All state
 * sits in the private ProcessState object, so every helper instance sees the same values.
 * initAdsSdk must come first: it loads the consent information, asks for an update and then starts
 * the ads SDK at most once. awaitCanRequestAds suspends while an update is running, and
 * showConsentForm shows the consent or privacy-options form only when the consent information
 * calls for one.
 */
package consent

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.consent.ConsentHelper
import app.logging.AdsLogger
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/**
 * The consent flow over Google's User Messaging Platform. Its state belongs to the process, not to
 * one helper: a helper made by a later start-up run finds what the first one set up.
 */
class ConsentHelperImpl : ConsentHelper {
    /** Set by the first set-up of the consent SDK, so that it is set up only once per process. */
    val initSdkCalled: AtomicBoolean get() = ProcessState.initSdkCalled

    /** The consent information of the device; null until the consent SDK is set up. */
    var consentInformation: ConsentInformation?
        get() = ProcessState.consentInformation
        set(value) {
            ProcessState.consentInformation = value
        }

    var isConsentRequestInProgress: Boolean
        get() = ProcessState.consentRequestInProgress.value
        set(value) {
            ProcessState.consentRequestInProgress.value = value
        }

    var isSdkInitialised: Boolean
        get() = ProcessState.sdkInitialised
        set(value) {
            ProcessState.sdkInitialised = value
        }

    override suspend fun awaitCanRequestAds(activity: FragmentActivity): Boolean {
        // StateFlow replays its current value, so this returns at once when no update is running
        // and otherwise resumes on the first false.
        ProcessState.consentRequestInProgress.first { inProgress -> !inProgress }
        return canRequestAds()
    }

    /**
     * With no consent information yet, this answers false.
     */
    override fun canRequestAds(): Boolean = consentInformation?.canRequestAds() ?: false

    /**
     * A null consentInformation compares unequal to REQUIRED, so this is false before set-up.
     */
    override fun shouldShowPrivacyOptions(): Boolean =
        consentInformation?.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    override fun initAdsSdk(
        appContext: Context,
        activity: Activity,
        appId: String,
        onSdkInitialised: () -> Unit,
        onSdkAlreadyInitialised: () -> Unit,
    ) {
        // The consent information is fetched once per process; later calls reuse it.
        if (!isSdkInitialised) {
            consentInformation = UserMessagingPlatform.getConsentInformation(appContext)
            isSdkInitialised = true
        }
        // Checking canRequestAds before the atomic flag means a skipped call leaves the flag
        // unset, so a later call made after consent is given can still start the SDK.
        val initialiseOnce = {
            if (!canRequestAds()) {
                AdsLogger.log("Skip Ads SDK initialisation: ads may not be requested")
            } else if (ProcessState.adsSdkInitialised.getAndSet(true)) {
                // getAndSet returns true for every caller after the first that got past the
                // consent check.
                onSdkAlreadyInitialised()
            } else {
                AdsLogger.log("Initialising the Ads SDK for $appId")
                MobileAds.initialize(appContext)
                onSdkInitialised()
            }
        }
        // As Google advises, the SDK is set up after the update whatever its outcome, when the
        // consent given earlier allows ads.
        requestConsentInfoUpdate(
            activity = activity,
            onSuccess = initialiseOnce,
            onError = { formError ->
                AdsLogger.log("Consent information update failed: ${formError.message}")
                initialiseOnce()
            },
        )
    }

    /**
     * Requires initAdsSdk to have run first, since it sets consentInformation.
     */
    override fun requestConsentInfoUpdate(activity: Activity, onSuccess: () -> Unit, onError: (FormError) -> Unit) {
        val information = consentInformation
        if (information == null) {
            // Fails at once and leaves the in-progress flag untouched, so awaitCanRequestAds never
            // waits on a request that was never made.
            onError(FormError(FormError.ErrorCode.INTERNAL_ERROR, "The consent SDK has not been set up"))
            return
        }
        // Set before the request starts, so awaitCanRequestAds called from now on waits for the
        // result.
        isConsentRequestInProgress = true
        information.requestConsentInfoUpdate(
            activity,
            ConsentRequestParameters.Builder().build(),
            {
                // Cleared before the callback on both outcomes, so a callback that awaits
                // awaitCanRequestAds does not suspend forever.
                isConsentRequestInProgress = false
                onSuccess()
            },
            { formError ->
                isConsentRequestInProgress = false
                onError(formError)
            },
        )
    }

    override fun showConsentForm(
        showPrivacyOptions: Boolean,
        activity: Activity,
        onShown: () -> Unit,
        onDismissed: () -> Unit,
        onError: (Int, String) -> Unit,
    ) {
        // The privacy-options path checks the privacy requirement and the first-consent path
        // checks consentStatus; with null consent information both are false.
        val formRequired = if (showPrivacyOptions) {
            shouldShowPrivacyOptions()
        } else {
            consentInformation?.consentStatus == ConsentInformation.ConsentStatus.REQUIRED
        }
        // When no form is needed the caller is told it was dismissed, so one callback covers both
        // "done" cases.
        if (!formRequired) {
            onDismissed()
            return
        }
        // A null error means the user closed the form normally; otherwise only the error's code
        // and message reach the caller.
        val onFormDismissed = ConsentForm.OnConsentFormDismissedListener { formError ->
            if (formError != null) onError(formError.errorCode, formError.message) else onDismissed()
        }
        // onShown fires before the form loads, so a load failure still arrives as onShown followed
        // by onError.
        onShown()
        if (showPrivacyOptions) {
            UserMessagingPlatform.showPrivacyOptionsForm(activity, onFormDismissed)
        } else {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, onFormDismissed)
        }
    }

    /** The consent state of the process, shared by every helper. */
    private object ProcessState {
        val initSdkCalled = AtomicBoolean(false)
        val adsSdkInitialised = AtomicBoolean(false)
        /**
         * A StateFlow rather than a plain flag, so awaitCanRequestAds can suspend until it
         * changes.
         */
        val consentRequestInProgress = MutableStateFlow(false)

        /**
         * Volatile makes a write from one thread visible to reads on others.
         */
        @Volatile
        var consentInformation: ConsentInformation? = null

        @Volatile
        var sdkInitialised = false
    }
}
