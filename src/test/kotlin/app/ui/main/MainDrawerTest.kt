/*
 * Tests the main screen's menu: interstitial ads shown before the drawer opens, the analytics
 * logged for them, the More info links and the account sign-in flow. Ad behaviour is set through
 * the data manager's probability, minimum interval and minimum session values before Menu is
 * tapped; the shown ad is found in the content view by its placeholder tag and closed by clicking
 * it. Started screens are read from the shadow activity, and results are fed back with
 * receiveResult.
 */
package app.ui.main

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import app.calendar.CalendarDataManager
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.velrobex.yunocalendar.MyApplication
import com.velrobex.yunocalendar.revamp.ui.login.LoginActivity
import com.velrobex.yunocalendar.revamp.ui.referralform.ReferralFormActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import start.AppTestRunner
import start.idleUntil
import start.nextScreen
import start.startServer
import start.scene
import start.startApp
import start.tap
import start.visibleTexts

@RunWith(AppTestRunner::class)
class MainDrawerTest {
    @Test fun theMenuShowsAnInterstitialOnceWithinTheMinimumIntervalThenOpensTheDrawer() {
        val activity = startApp().get()
        val dataManager = (RuntimeEnvironment.getApplication() as MyApplication).generatedComponent().calendarDataManagerProvider.get() as CalendarDataManager
        // A probability of 100 with no minimum session lets an ad show on the first Menu tap, and
        // the minimum interval of 60 keeps a second one from showing.
        dataManager.updateAdsProbability(100)
        dataManager.updateMinTimeBetweenAds(60)
        dataManager.updateMinSessionDurationToShowInterstitialAds(0)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // Finds the ad view by its tag in the activity's content view; null when none is on
        // screen.
        fun placeholder() = content.findViewWithTag<android.view.View>(InterstitialAd.PLACEHOLDER_TEXT)

        activity.scene.tap("Menu")
        assertTrue(activity.scene.visibleTexts().contains("Refer a friend"))
        // Clicking the placeholder closes the ad, after which the drawer's items can be tapped.
        placeholder()!!.performClick()
        activity.scene.tap("Refer a friend")
        activity.scene.tap("Menu")
        // Within the interval the second Menu tap shows no ad and opens the drawer directly.
        assertEquals(null, placeholder())
        assertTrue(activity.scene.visibleTexts().contains("Refer a friend"))
    }

    @Test fun theInterstitialsShowingAndClosingReachTheScreensCallbacksAndTheAfterStepRuns() {
        val activity = startApp().get()
        val dataManager = (RuntimeEnvironment.getApplication() as MyApplication).generatedComponent().calendarDataManagerProvider.get() as CalendarDataManager
        dataManager.updateAdsProbability(100)
        // An interval of 0 lets an ad show on this first tap without waiting.
        dataManager.updateMinTimeBetweenAds(0)
        dataManager.updateMinSessionDurationToShowInterstitialAds(0)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // Looks in the analytics log for a click event whose label and screen both match; the
        // screen passed in is the ad unit id.
        fun logged(label: String, unit: String) = ShadowLog.getLogsForTag("FirebaseAnalytics")
            .any { it.msg.startsWith("click {") && "label=$label" in it.msg && "screen=$unit" in it.msg }
        var afterSteps = 0

        activity.scene.tap("Menu")
        val unit = activity.interstitialAdId!!
        assertTrue(logged("Ads onInterstitialShowed", unit))
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg == "screen_view {screen_name=Interstitial Ads Screen}" })
        // Set after the ad shows and before it closes, so closing it runs the step.
        activity.pendingOnDone = { afterSteps++ }
        content.findViewWithTag<android.view.View>(InterstitialAd.PLACEHOLDER_TEXT)!!.performClick()
        assertTrue(logged("Ads onInterstitialDismissed", unit))
        // The step runs exactly once.
        assertEquals(1, afterSteps)
        assertEquals(null, content.findViewWithTag<android.view.View>(InterstitialAd.PLACEHOLDER_TEXT))
        assertTrue(activity.scene.visibleTexts().contains("Refer a friend"))
    }

    /**
     * use closes the server when the test body ends, even if it fails.
     */
    @Test fun moreInfoListsTheRegionsLinksAndATapOpensItsPage() = startServer().use {
        // The region is stored before the app starts, so More info lists that region's links.
        RuntimeEnvironment.getApplication().getSharedPreferences("calendar_data_manager", 0).edit().putString("region", "DE").commit()
        val activity = startApp().get()
        activity.scene.tap("Menu")
        activity.scene.tap("More info")
        activity.scene.idleUntil { activity.scene.visibleTexts().contains("Public holidays in Germany") }
        activity.scene.tap("Public holidays in Germany")
        val page = activity.nextScreen()
        // Action and URL are compared together as a pair, so a failure shows both.
        assertEquals(Intent.ACTION_VIEW to "https://www.bmi.bund.de/", page.action to page.dataString)
    }

    @Test fun aFirstSignInGoesOnToTheReferralForm() {
        val activity = startApp().get()
        activity.scene.tap("Menu")
        activity.scene.tap("Account")
        val login = activity.nextScreen(forResult = true)
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // A successful result flagged as a first login is fed back to the activity.
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, Intent().putExtra("isFirstLogin", true))
        // The referral form must follow, also started for a result.
        assertEquals(ReferralFormActivity::class.java.name, activity.nextScreen(forResult = true).component!!.className)
    }
}
