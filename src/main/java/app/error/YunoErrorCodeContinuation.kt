package app.error

import app.tracking.ErrorTracker
import com.velrobex.yunocalendar.revamp.data.remote.model.YunoCalendarThrowable

/**
 * The account is always refreshed; error code 7 also tracks the error and clears the session.
 */
private suspend fun IapAdsComposeViewModel.YunoErrorCodeContinuation(throwable: Throwable) {
    dataManager.refreshAccount(null)
    val yunoTh = throwable as YunoCalendarThrowable
    if (yunoTh.errorCode == 7) {
        ErrorTracker.track(dataManager.context)
        dataManager.clearSession()
    }
}
