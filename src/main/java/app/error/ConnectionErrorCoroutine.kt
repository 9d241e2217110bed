/*
 * Checks connectivity and hands a server or network connection error, built from the view model's
 * context, to the view model's error callback.
 */
package app.error

import app.onboarding.IapAdsViewModel
import app.calendar.AccountApi
import com.velrobex.yunocalendar.revamp.data.remote.model.NetworkConnectionException
import com.velrobex.yunocalendar.revamp.data.remote.model.ServerConnectionException

internal suspend fun connectionErrorCoroutine(viewModel: IapAdsViewModel) {
    val hasInternet = (viewModel.dataManager as AccountApi).checkConnection()
    if (hasInternet) {
        // Online yields a server error and offline a network error; when errorCallback is null,
        // the error is dropped without notice.
        viewModel.errorCallback?.let { callback ->
            callback.onError(ServerConnectionException(viewModel.context()))
        }
    } else {
        viewModel.errorCallback?.let { callback ->
            callback.onError(NetworkConnectionException(viewModel.context()))
        }
    }
}
