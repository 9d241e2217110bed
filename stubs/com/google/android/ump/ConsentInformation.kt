// Stand-in for Google's User Messaging Platform (UMP, not served): the consent information of the
// device, its status and the update that asks for it.
package com.google.android.ump

import android.app.Activity

interface ConsentInformation {
    val consentStatus: Int

    val privacyOptionsRequirementStatus: PrivacyOptionsRequirementStatus

    fun canRequestAds(): Boolean

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onConsentInfoUpdateSuccessListener: OnConsentInfoUpdateSuccessListener,
        onConsentInfoUpdateFailureListener: OnConsentInfoUpdateFailureListener,
    )

    object ConsentStatus {
        const val UNKNOWN = 0
        const val NOT_REQUIRED = 1
        const val REQUIRED = 2
        const val OBTAINED = 3
    }

    enum class PrivacyOptionsRequirementStatus { NOT_REQUIRED, REQUIRED, UNKNOWN }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(formError: FormError)
    }
}
