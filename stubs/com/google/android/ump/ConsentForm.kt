// Stand-in for Google's User Messaging Platform (UMP, not served): the consent form's dismissal
// listener (a null error when the form closed normally or was not needed).
package com.google.android.ump

interface ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}
