/*
 * Sends the stored account settings back through dataManager, then reports login success to the
 * view or shows an error whose retry calls login with the same rememberDetails.
 */
package app.login

internal suspend fun LoginPresenter.loginSettingsCoroutine(
    rememberDetails: Boolean,
) {
    val accountSettings = dataManager.getAccountSettings()
    try {
        val response = dataManager.updateAccountSettings(accountSettings = accountSettings)
        if (!response.hasError()) {
            view?.hideLoading()
            updateLoginState(isAfterLogin = true)
            view?.onLoginSuccess(
                rememberDetails = rememberDetails,
            )
            return
        }
        view?.hideLoading()
        // An error response shows its own message, or getString's text when that message is null.
        showError(
            error = Exception(
                response.message ?: getString(
                    2131951986,
                ),
            ),
        ) {
            login(
                rememberDetails = rememberDetails,
            )
        }
    } catch (e: Exception) {
        // A thrown update failure gets the same handling: loading hidden, error shown, retry
        // through login.
        view?.hideLoading()
        showError(
            error = e,
        ) {
            login(
                rememberDetails = rememberDetails,
            )
        }
    }
}
