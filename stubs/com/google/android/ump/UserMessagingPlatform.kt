// Stand-in for Google's User Messaging Platform (UMP, not served): the process's one consent
// information, which answers as a device where no consent is required (status unknown until the
// first update, then not required); no consent or privacy options form is ever shown.
package com.google.android.ump

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentInformation.ConsentStatus
import com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus

object UserMessagingPlatform {
    private val consentInformation = DeviceConsentInformation()

    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = consentInformation

    /** Calls back at once: no form is required, so none is shown. */
    @JvmStatic
    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        listener.onConsentFormDismissed(null)
    }

    /** Reports that no privacy options form is required, as UMP does when asked for one anyway. */
    @JvmStatic
    fun showPrivacyOptionsForm(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        listener.onConsentFormDismissed(
            FormError(FormError.ErrorCode.INVALID_OPERATION, "Privacy options form is not required."),
        )
    }

    private class DeviceConsentInformation : ConsentInformation {
        @Volatile
        override var consentStatus: Int = ConsentStatus.UNKNOWN
            private set

        override val privacyOptionsRequirementStatus: PrivacyOptionsRequirementStatus
            get() = if (consentStatus == ConsentStatus.UNKNOWN) {
                PrivacyOptionsRequirementStatus.UNKNOWN
            } else {
                PrivacyOptionsRequirementStatus.NOT_REQUIRED
            }

        override fun canRequestAds(): Boolean =
            consentStatus == ConsentStatus.NOT_REQUIRED || consentStatus == ConsentStatus.OBTAINED

        override fun requestConsentInfoUpdate(
            activity: Activity,
            params: ConsentRequestParameters,
            onConsentInfoUpdateSuccessListener: ConsentInformation.OnConsentInfoUpdateSuccessListener,
            onConsentInfoUpdateFailureListener: ConsentInformation.OnConsentInfoUpdateFailureListener,
        ) {
            // Succeeds at once on the caller's thread, with no network request; UMP answers
            // asynchronously.
            consentStatus = ConsentStatus.NOT_REQUIRED
            onConsentInfoUpdateSuccessListener.onConsentInfoUpdateSuccess()
        }
    }
}
