package ads

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import app.base.BasePresenter

/**
 * What a screen's resume effect leaves to run on pause or when the screen leaves ([kind] 10: the
 * day's details, whose view model keeps nothing running between resumes, so nothing is stopped).
 */
class AdsCollectEffect(
    private val scope: LifecycleResumePauseEffectScope,
    private val viewModel: BasePresenter,
    private val kind: Int,
) : LifecyclePauseOrDisposeEffectResult {
    /**
     * Called both on pause and when the effect leaves composition; for this result both cases have
     * nothing to stop.
     */
    override fun runPauseOrOnDisposeEffect() {}
}
