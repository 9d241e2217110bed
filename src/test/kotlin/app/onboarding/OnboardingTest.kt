/*
 * Drives the onboarding presenter through the main activity's prompt, consent notice, sign-in
 * result and retry paths. Each test polls the presenter's uiStateFlow and the data manager with
 * waitFor, and taps texts on the scene between the steps. Tests that expect a download start a
 * local server first and close it in finally. Setting "installation_first_version" to 0 before the
 * activity is built is what brings up the prompt in these tests.
 */
package app.onboarding

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import routes.CalendarRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppTestRunner
import start.idle
import start.nextScreen
import start.startApp
import start.scene
import start.startServer
import start.tap
import start.visibleTexts

@RunWith(AppTestRunner::class)
class OnboardingTest {
    /**
     * Polls the condition, idling the scene between checks and sleeping 10 ms each round. It fails
     * with "no <what>" once 10 seconds pass without the condition holding.
     */
    private fun waitFor(activity: Main2Activity, what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            activity.scene.idle()
            check(System.currentTimeMillis() < deadline) { "no $what" }
            Thread.sleep(10)
        }
    }

    @Test fun okOnTheCardOfAnUpdatedInstallDownloadsTheDataSetsTheLastSyncAndOpensTheOnboardingSettings() {
        val server = startServer()
        try {
            // The write goes through commit, so the value is stored before the activity's setup
            // reads it.
            RuntimeEnvironment.getApplication().getSharedPreferences("calendar_data_manager", Context.MODE_PRIVATE)
                .edit().putInt("installation_first_version", 0).commit()
            val activity = Robolectric.buildActivity(Main2Activity::class.java).setup().get()
            val dataManager = activity.mainViewModel.calendarDataManager
            waitFor(activity, "prompt") { activity.onboardingPresenter.uiStateFlow.value is OnboardingUiState.Prompt }
            activity.scene.tap("OK")
            // A last sync time other than 0 marks the download as done. The first-install prompt
            // reads 0 at the start.
            waitFor(activity, "sync") { dataManager.getLastSyncTime() != 0L }
            // Reads the version stored for 2027 from the data the local server served.
            assertEquals("_v2", runBlocking { dataManager.getVersionFlow(2027).first()!!.version })
            activity.scene.idle()
            assertEquals(CalendarRoutes.settings.route, activity.navigator.navController?.currentDestination?.route)
            // After the settings screen opens, the presenter has gone back to IdleState.
            assertEquals(IdleState, activity.onboardingPresenter.uiStateFlow.value)
        } finally {
            server.close()
        }
    }

    @Test fun withoutTheAdsConsentItsNoticeComesFirstThenTheDataIsDownloaded() {
        val server = startServer()
        val consent = consent.ConsentHelperImpl()
        // Kept so that finally can put the real consent information back, even after a failed
        // assertion.
        val information = consent.consentInformation
        try {
            RuntimeEnvironment.getApplication().getSharedPreferences("calendar_data_manager", Context.MODE_PRIVATE)
                .edit().putInt("installation_first_version", 0).commit()
            // Calendar reading is granted up front.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR)
            val activity = Robolectric.buildActivity(Main2Activity::class.java).setup().get()
            val presenter = activity.onboardingPresenter
            waitFor(activity, "prompt") { presenter.uiStateFlow.value is OnboardingUiState.Prompt }
            // no consent given: ads can't be requested
            consent.consentInformation = object : com.google.android.ump.ConsentInformation by information!! { override fun canRequestAds() = false }
            activity.scene.tap("OK")
            waitFor(activity, "consent notice") { presenter.uiStateFlow.value is EditSubNoteUiState }
            assertTrue("Ads keep this app free. Please choose how your data may be used for ads." in activity.scene.visibleTexts())
            // While the consent notice shows, nothing has been downloaded yet.
            assertEquals(0L, activity.mainViewModel.calendarDataManager.getLastSyncTime())

            activity.scene.tap("OK") // the consent is asked; its notice comes back to go on
            // Waits for the notice to come back carrying an OnboardingAction whose classId is 4.
            // The next OK then starts the download.
            waitFor(activity, "asked") { (presenter.uiStateFlow.value as? EditSubNoteUiState)?.action?.let { it is OnboardingAction && it.classId == 4 } == true }
            activity.scene.tap("OK")
            waitFor(activity, "sync") { activity.mainViewModel.calendarDataManager.getLastSyncTime() != 0L }
            assertEquals(IdleState, presenter.uiStateFlow.value)
        } finally {
            // Restores the consent information before the server closes, so later tests see
            // canRequestAds as it was.
            consent.consentInformation = information
            server.close()
        }
    }

    @Test fun aSignInThatIsNotTheFirstGoesOnToTheOnboardingSettings() {
        val activity = startApp().get()
        activity.scene.idle()
        activity.navigateToAccount()
        // Captures the login screen that was started for a result, so a result can be fed back to
        // the activity.
        val login = activity.nextScreen(forResult = true)
        // isFirstLogin false in a RESULT_OK result is the case that should lead to the settings
        // route.
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, Intent().putExtra("isFirstLogin", false))
        activity.scene.idle()
        assertEquals(CalendarRoutes.settings.route, activity.navigator.navController?.currentDestination?.route)
    }

    @Test fun anUpdatedInstallNeverSynchronisedIsAskedToDownloadThenContinuesAndRetries() {
        // This test starts no server. After OK the presenter only has to reach IdleState.
        RuntimeEnvironment.getApplication().getSharedPreferences("calendar_data_manager", Context.MODE_PRIVATE)
            .edit().putInt("installation_first_version", 0).commit()
        val activity = Robolectric.buildActivity(Main2Activity::class.java).setup().get()
        val presenter = activity.onboardingPresenter
        waitFor(activity, "prompt") { presenter.uiStateFlow.value is OnboardingUiState.Prompt }
        assertTrue("The latest calendar data will be downloaded." in activity.scene.visibleTexts())

        activity.scene.tap("OK")
        waitFor(activity, "continue") { presenter.uiStateFlow.value == IdleState }

        // waitForTimeout runs in the activity's lifecycleScope, and the presenter is expected to
        // end in Error. Retry then brings the Prompt back.
        activity.lifecycleScope.launch { presenter.waitForTimeout() }
        waitFor(activity, "error") { presenter.uiStateFlow.value is OnboardingUiState.Error }
        activity.scene.tap("Retry")
        waitFor(activity, "prompt again") { presenter.uiStateFlow.value is OnboardingUiState.Prompt }
    }
}
