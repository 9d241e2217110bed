package app.onboarding

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import start.AppTestRunner
import start.idle
import start.scene
import start.tap
import start.visibleTexts

@RunWith(AppTestRunner::class)
class OnboardingTest {
    private fun waitFor(activity: Main2Activity, what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            activity.scene.idle()
            check(System.currentTimeMillis() < deadline) { "no $what" }
            Thread.sleep(10)
        }
    }

    @Test fun anUpdatedInstallNeverSynchronisedIsAskedToDownloadThenContinuesAndRetries() {
        RuntimeEnvironment.getApplication().getSharedPreferences("calendar_data_manager", Context.MODE_PRIVATE)
            .edit().putInt("installation_first_version", 0).commit()
        val activity = Robolectric.buildActivity(Main2Activity::class.java).setup().get()
        val presenter = activity.onboardingPresenter
        waitFor(activity, "prompt") { presenter.uiStateFlow.value is OnboardingUiState.Prompt }
        assertTrue("The latest calendar data will be downloaded." in activity.scene.visibleTexts())

        activity.scene.tap("OK")
        waitFor(activity, "continue") { presenter.uiStateFlow.value == IdleState }

        activity.lifecycleScope.launch { presenter.waitForTimeout() }
        waitFor(activity, "error") { presenter.uiStateFlow.value is OnboardingUiState.Error }
        activity.scene.tap("Retry")
        waitFor(activity, "prompt again") { presenter.uiStateFlow.value is OnboardingUiState.Prompt }
    }
}
