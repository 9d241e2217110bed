/*
 * Keeps one app-wide manager that fronts an optional ConsentHelper and holds the ad settings (app
 * id, personalised and under-age flags) plus the AdsDisplayInvalidator that the job extensions in
 * this package use. Callers assign consentHelper, appId and adsUiHelper first. initAdsSdk then
 * starts the SDK through the helper, and either callback launches consentFormShowJob in the
 * activity's lifecycle scope.
 */
package app.ads

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ads.display.AdsDisplayInvalidator
import app.consent.ConsentHelper
import app.calendar.coroutines.ConsentCheckContinuation
import app.logging.AdsLogger
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import kotlinx.coroutines.launch

class AdsConsentManager private constructor(
    val appContext: Context,
) {
    /**
     * Null until assigned. While it is null, every consent query below answers false and
     * showConsentForm reports an error instead of showing anything.
     */
    var consentHelper: ConsentHelper? = null
    lateinit var appId: String
    var personalizedAds: Boolean = false
    var underAge: Boolean = false
    /**
     * Read by createAdsUiHelper, consentFormShowJob and the ads-enable jobs, and reading it before
     * assignment throws.
     */
    lateinit var adsUiHelper: AdsDisplayInvalidator

    suspend fun awaitCanRequestAds(activity: FragmentActivity): Boolean {
        return consentHelper?.awaitCanRequestAds(activity) ?: false
    }

    fun canRequestAds(): Boolean {
        return consentHelper?.canRequestAds() ?: false
    }

    fun createAdsUiHelper(): AdsDisplayInvalidator {
        // The new invalidator shares adsUiHelper's preferences object, so both work on one
        // settings store.
        return AdsDisplayInvalidator(adsUiHelper.preferences, androidVersionRequired = true)
    }

    /** Whether the user's consent lets ads be requested (the consent state the helper keeps). */
    fun getUserHasConsentToReceiveAds(context: Context): Boolean = canRequestAds()
    /** The ads display that the screens' ads collectors invalidate (the one [adsUiHelper]). */
    fun getAdsUtility(): AdsDisplayInvalidator = adsUiHelper

    fun shouldShowPrivacyOptions(): Boolean {
        return consentHelper?.shouldShowPrivacyOptions() ?: false
    }

    /** Initialises the consent helper and, only the first time, the Ads SDK */
    fun initAdsSdk(activity: Main2Activity) {
        // Both callbacks run the same job, so the form check happens whether or not the SDK was
        // started before.
        consentHelper?.initAdsSdk(
            appContext = appContext,
            activity = activity,
            appId = appId,
            onSdkInitialised = {
                activity.lifecycleScope.launch { consentFormShowJob(activity) }
            },
            onSdkAlreadyInitialised = {
                activity.lifecycleScope.launch { consentFormShowJob(activity) }
            },
        )
    }

    /** Shows the consent form when one is required; once it is dismissed the main screen refreshes its ads (ConsentCheckContinuation). */
    fun gatherConsent(activity: Main2Activity) = showConsentForm(
        showPrivacyOptions = false,
        activity = activity,
        onError = { code, message -> AdsLogger.log("gatherConsent error $code: $message") },
        onDismissed = { activity.lifecycleScope.launch { activity.ConsentCheckContinuation() } },
        onShown = {},
    )

    fun showConsentForm(
        showPrivacyOptions: Boolean,
        activity: Activity,
        onError: (Int, String) -> Unit,
        onDismissed: () -> Unit,
        onShown: () -> Unit,
    ) {
        // Consent info is refreshed first, and the form is shown only after that request succeeds.
        // A request failure reaches onError as code and message.
        consentHelper?.let { helper ->
            helper.requestConsentInfoUpdate(
                activity = activity,
                onSuccess = {
                    helper.showConsentForm(
                        showPrivacyOptions = showPrivacyOptions,
                        activity = activity,
                        onShown = onShown,
                        onDismissed = onDismissed,
                        onError = onError,
                    )
                },
                onError = { formError -> onError(formError.errorCode, formError.message) },
            )
        }
            ?: run {
                onError(-1, "Ads consent helper has not been initialised")
            }
    }

    companion object {
        @Volatile
        private var instance: AdsConsentManager? = null

        /**
         * Double-checked locking on the companion: the volatile read skips the lock once an
         * instance is set, and the second check stops two threads from building two managers.
         * Keeping only the application context means no activity is held.
         */
        fun getInstance(context: Context) = instance ?: synchronized(AdsConsentManager) {
            instance ?: AdsConsentManager(context.applicationContext).also { instance = it }
        }
    }
}
