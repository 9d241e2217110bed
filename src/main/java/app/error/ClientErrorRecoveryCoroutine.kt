/*
 * Resets the account state first, and only for error code 7 also reports the error and clears the
 * session.
 */
package app.error

import app.onboarding.IapAdsViewModel
import app.calendar.AccountApi
import com.velrobex.yunocalendar.revamp.data.remote.MyClientRequestException

internal suspend fun clientErrorRecoveryCoroutine(viewModel: IapAdsViewModel, error: Throwable) {
    (viewModel.dataManager as AccountApi).resetState(null)
    // The error must be a MyClientRequestException, or this cast throws after the reset has
    // already run.
    if ((error as MyClientRequestException).errorCode == 7) {
        ErrorReporter.report((viewModel.dataManager as AccountApi).context)
        (viewModel.dataManager as AccountApi).clearSession()
    }
}
