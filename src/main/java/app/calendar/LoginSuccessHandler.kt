/*
 * After a successful login, stores the returned token in preferences and in the API client. It
 * then saves the profile, tagged with how the user signed in, and updates ads, analytics and sync
 * state. handle returns with no effect when the response has an error or no data.
 */
package app.calendar

import android.os.Build
import api.DefaultApiClient
import com.google.common.util.concurrent.AnalyticsEvents
import com.velrobex.yunocalendar.job.UploadPushNotificationTokenWorker
import com.velrobex.yunocalendar.job.enqueue
import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile
import com.velrobex.yunocalendar.revamp.data.remote.model.login.LoginApiResponse
import app.preferences.PreferenceStore
import app.util2.AppUtils.Companion.fetchWithTimeout

/**
 * Stores the token and profile after a successful login, then refreshes the user's state.
 */
internal class LoginSuccessHandler(
    private val loginResponse: LoginApiResponse,
    private val repository: AccountApi,
    private val viaEmailPassword: Boolean,
) {
    suspend fun handle() {
        if (loginResponse.hasError() || !loginResponse.hasData()) return

        val loginToken = loginResponse.data.token
        val ctx = repository.authPreferences.context
        // On API 24 and up the token goes to device-protected storage, which Android lets an app
        // read before the user first unlocks the device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val storage = ctx.createDeviceProtectedStorageContext()
            PreferenceStore.putString(storage, "aPJWpHdWF6bL2N8u", loginToken)
        } else {
            PreferenceStore.putString(ctx, "aPJWpHdWF6bL2N8u", loginToken)
        }
        (repository.apiClient as DefaultApiClient).tokenStore.setApiToken(loginToken)
        (repository.apiClient as DefaultApiClient).requestBodyProvider.requiredRequestBody.token = loginToken

        // loginMethod is EMAIL_PASSWORD when viaEmailPassword is true and GOOGLE_SIGN_IN
        // otherwise. copy keeps the other profile fields as returned.
        val toSave: UserProfile = if (viaEmailPassword) {
            loginResponse.data.copy(loginMethod = "EMAIL_PASSWORD")
        } else {
            loginResponse.data.copy(loginMethod = "GOOGLE_SIGN_IN")
        }

        repository.saveProfile(toSave)
        UploadPushNotificationTokenWorker.enqueue(repository.context)
        // showAds true gives hideAds false, so ads stay visible.
        val hideAds = !toSave.showAds
        repository.adsManager.updateAdsVisibility(hideAds)
        AnalyticsEvents.logEvent(repository.context, "User Auth", "User Logged In")
        AnalyticsEvents.setUserProperty(repository.context, "Logged_In", "Yes")
        repository.onLoggedIn()
        repository.syncAfterLogin()
        fetchWithTimeout(repository as CalendarDataManager)
    }
}
