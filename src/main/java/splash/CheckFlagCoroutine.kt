package splash

/** The splash's flag: whether the calendar data is up to date for this version of the app. */
suspend fun CheckFlagCoroutine(presenter: SplashPresenterImpl): Boolean = VersionCheckCoroutine(presenter)
