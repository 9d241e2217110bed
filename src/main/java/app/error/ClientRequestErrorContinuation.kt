package app.error

import app.tracking.ErrorTracker
import com.velrobex.yunocalendar.revamp.data.remote.MyClientRequestException

/**
 * The account is always refreshed; error code 7 also tracks the error and clears the session.
 */
private suspend fun IapAdsComposeViewModel.ClientRequestErrorContinuation(throwable: Throwable) {
    dataManager.refreshAccount(null)
    val clientEx = throwable as MyClientRequestException
    if (clientEx.errorCode == 7) {
        ErrorTracker.track(dataManager.context)
        dataManager.clearSession()
    }
}
