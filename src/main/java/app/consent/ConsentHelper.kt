package app.consent

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.google.android.ump.FormError

/** The consent flow for ads: what the user agreed to, and the forms that ask for it. */
interface ConsentHelper {
    /** Waits for a consent request in progress to end, then tells whether ads may be requested. */
    suspend fun awaitCanRequestAds(activity: FragmentActivity): Boolean

    /**
     * Does not suspend; awaitCanRequestAds is the one that waits for a request in progress.
     */
    fun canRequestAds(): Boolean

    /**
     * Tells whether the privacy options form applies to this user.
     */
    fun shouldShowPrivacyOptions(): Boolean

    /**
     * Brings the consent information up to date and, once ads may be requested, sets up the Ads SDK:
     * [onSdkInitialised] after the first set-up in the process, [onSdkAlreadyInitialised] after a later one.
     */
    fun initAdsSdk(
        appContext: Context,
        activity: Activity,
        appId: String,
        onSdkInitialised: () -> Unit,
        onSdkAlreadyInitialised: () -> Unit,
    )

    /**
     * onError gets the FormError that explains why the consent information update failed.
     */
    fun requestConsentInfoUpdate(activity: Activity, onSuccess: () -> Unit, onError: (FormError) -> Unit)

    /** Shows the consent form, or the privacy options form, when the user has to answer it. */
    fun showConsentForm(
        showPrivacyOptions: Boolean,
        activity: Activity,
        onShown: () -> Unit,
        onDismissed: () -> Unit,
        onError: (Int, String) -> Unit,
    )
}
