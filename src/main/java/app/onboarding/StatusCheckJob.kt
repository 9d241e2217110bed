package app.onboarding

internal suspend fun statusCheckJob(viewModel: IapAdsViewModel) {
    // p is always false, so only the subscription result decides.
    val p = false
    val s = viewModel.isSubscribed()
    // Unsubscribed users go to the main screen; subscribed users stay.
    if (!(p || s)) {
        viewModel.navigateToMain()
    }
}
