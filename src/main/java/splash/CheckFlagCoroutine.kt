package splash

/**
 * The splash's flag: whether the calendar data is up to date for this version of the app. A first
 * start records the install first, so that it and later versions are checked.
 */
suspend fun CheckFlagCoroutine(presenter: SplashPresenterImpl): Boolean {
    // Awaited before the version check starts, so the two never overlap.
    presenter.dataManager.prepareStartup()
    return VersionCheckCoroutine(presenter)
}
