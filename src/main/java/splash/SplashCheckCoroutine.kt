/*
 * Runs CheckFlagCoroutine on the IO dispatcher and passes its Boolean to the view's onFlagChecked;
 * a null view gets no call.
 */
package splash

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SplashCheckCoroutine(
    presenter: SplashPresenterImpl
) {
    val shouldSkip = withContext(Dispatchers.IO) {
        CheckFlagCoroutine(presenter)
    }
    if (shouldSkip) {
        (presenter.view as SplashView?)?.onFlagChecked(true)
    } else {
        (presenter.view as SplashView?)?.onFlagChecked(false)
    }
}
