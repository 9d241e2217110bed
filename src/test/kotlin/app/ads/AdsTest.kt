/*
 * Robolectric tests of when ads show. They cover consent starting the ads SDK, interstitial pacing
 * and the ad-free profile, purchases that turn ads off and send their order ids to a local server,
 * and the banner on a wide month page. ShouldShowAds is read through a fresh BaseViewModel's ads
 * flow. After each test, purchases recorded on BillingClient are consumed, so every test starts
 * with nothing owned.
 */
package app.ads

import android.view.ViewGroup
import start.visibleTexts
import app.calendar.CalendarDataManager
import app.error.BaseViewModel
import billing.BillingDataSource
import billing.IapPurchaseHelper
import iap.IapRepository
import com.android.billingclient.api.BillingClient
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.velrobex.yunocalendar.MyApplication
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLog
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.AppTestRunner
import start.idleUntil
import start.scene
import start.tap
import start.startApp
import start.startServer

@RunWith(AppTestRunner::class)
class AdsTest {
    private val app get() = RuntimeEnvironment.getApplication() as MyApplication
    /**
     * A getter, so each use goes through the app component's provider, and the cast fails if the
     * provider hands back another class.
     */
    private val dataManager get() = app.generatedComponent().calendarDataManagerProvider.get() as CalendarDataManager
    /**
     * Builds a throwaway anonymous BaseViewModel on the data manager and blocks for the first
     * value of its ads flow. Each call therefore reflects the current profile, settings and
     * purchases.
     */
    private fun shouldShowAds() = runBlocking { object : BaseViewModel(dataManager) {}.observeAdsFlow().first() as ShouldShowAds }

    /** The device's purchases are the process's: each test gives back what it recorded, even when it fails. */
    @After fun giveThePurchasesBack() = BillingClient.queryPurchases().forEach { BillingClient.consume(it.purchaseToken) }

    @Test fun onceConsentAllowsAdsTheSdkStartsAndTheScreenShowsAds() {
        val activity = startApp().get()
        val manager = AdsConsentManager.getInstance(app)
        // The main screen's start sets ads up, gathers consent and, once the form is dismissed, starts the SDK.
        shadowOf(Looper.getMainLooper()).idle()
        // Checks the line logged under the app's tag when the consent form is dismissed with ads
        // allowed.
        assertTrue(ShadowLog.getLogsForTag("YunoCalendar").any { it.msg == "onConsentFormDismissedListener getShouldShowAds: YES" })
        assertTrue(runBlocking { manager.awaitCanRequestAds(activity) })
        assertTrue(ShadowLog.getLogsForTag("YunoCalendar").any { it.msg.startsWith("showIfRequired: ads on") })
    }

    @Test fun anInterstitialShowsOnceWithinTheMinimumIntervalAndNeverForAnAdFreeUser() {
        val activity = startApp().get()
        // A probability of 100 and a minimum session of 0 make every eligible call try to show an
        // ad. Only the minimum time between ads, set to 60, can hold one back.
        dataManager.updateAdsProbability(100)
        dataManager.updateMinTimeBetweenAds(60)
        dataManager.updateMinSessionDurationToShowInterstitialAds(0)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // Counts the content view's children tagged with the interstitial placeholder text, which
        // is the marker the checks use for a shown ad.
        fun placeholders() = (0 until content.childCount).count { content.getChildAt(it).tag == InterstitialAd.PLACEHOLDER_TEXT }
        val adsUi = AdsConsentManager.getInstance(app).createAdsUiHelper()

        // With ads off in the profile, the call adds no placeholder.
        dataManager.cachedUserProfile = UserProfile(showAds = false)
        adsUi.invalidateAdsDisplay(shouldShowAds(), activity, true, true)
        assertEquals(0, placeholders())

        dataManager.cachedUserProfile = UserProfile(showAds = true)
        adsUi.invalidateAdsDisplay(shouldShowAds(), activity, true, true)
        // The second call falls within the minimum interval after the first, so the count stays at
        // one.
        adsUi.invalidateAdsDisplay(shouldShowAds(), activity, true, true)
        assertEquals(1, placeholders())
    }

    @Test fun removeAdsIsUnpaidUntilATestBuysItAndRestoreFindsThePurchaseAndSendsItsOrderId() {
        startApp()
        val server = startServer()
        runBlocking {
            // Registering and logging in gives the local server a signed-in account that can
            // receive the order id.
            dataManager.register("Ann", "ann@example.com", "secret1", null)
            dataManager.login("ann@example.com", "secret1")
        }
        val sku = app.getString(R.string.iap_google_sku_vip_one)
        // Billing is set up once per process (IapInitializer), so with the application of this test.
        val purchaseHelper = IapPurchaseHelper(IapRepository()).apply { saveOrderIdsForCriticalPurchases = true }
        val billing = BillingDataSource(app, emptyList(), listOf(sku), purchaseHelper, true)
        billing.restorePurchases()
        // Before anything is recorded, restore finds no purchase and ads stay on.
        assertEquals(ShouldShowAds.YES, shouldShowAds())

        BillingClient.recordPurchase(sku, "GPA.1")
        billing.restorePurchases()
        assertEquals(mapOf(sku to true), billing.purchaseHelper.iapRepository.purchaseMapFlow.value)
        assertEquals(setOf("GPA.1"), billing.purchaseHelper.iapRepository.orderIds.value)
        assertEquals(ShouldShowAds.NO, shouldShowAds())
        // Lets queued main-thread work run before the server's profile is read back.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(runBlocking { dataManager.getUserProfile() }.data!!.showAds)
        server.close()

        // Consuming the sku gives up ownership, and ads come back on.
        billing.consume(sku)
        assertEquals(ShouldShowAds.YES, shouldShowAds())
    }

    @Test fun aPurchaseOwnedWhenBillingStartsHasItsOrderIdSentToTheServer() {
        startApp()
        // `use` closes the server even when an assertion fails.
        startServer().use {
            runBlocking {
                dataManager.register("Ann", "ann@example.com", "secret1", null)
                dataManager.login("ann@example.com", "secret1")
            }
            val sku = app.getString(R.string.iap_google_sku_vip_one)
            BillingClient.recordPurchase(sku, "GPA.5")
            // Billing starts (IapInitializer's data source) with the product already owned.
            BillingDataSource(app, emptyList(), listOf(sku), IapPurchaseHelper(IapRepository()).apply { saveOrderIdsForCriticalPurchases = true }, true)
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(runBlocking { dataManager.getUserProfile() }.data!!.showAds)
        }
    }

    /**
     * On a wide screen (600 dp and wider) the month page lays the month out wide and draws the app's banner
     * (AdsInitializer registers it) in the second column, the only place the code puts it, while the ads rules
     * allow ads; an ad-free account (the sign-in's ads-free flag) gets none.
     */
    @Config(qualifiers = "w900dp-h760dp")
    @Test fun theWideMonthPageShowsTheBannerForAUserWithAdsAndNotForAnAdFreeOne() {
        val scene = startApp().get().scene
        // Opens the month page through the Years tab and January, then waits until the banner's
        // text is shown.
        listOf("Years", "January").forEach(scene::tap)
        scene.idleUntil { "Ad" in scene.visibleTexts() }
        assertTrue(scene.visibleTexts().toString(), "Ad" in scene.visibleTexts())

        // Turning on the ads-visibility setting turns ads off in the rules, as the next assertion
        // shows.
        runBlocking { dataManager.settingsStore.updateAdsVisibility(true) }
        assertEquals(ShouldShowAds.NO, shouldShowAds())
        // Leaving and reopening the month page redraws it under the new rule: the page is open
        // (Back shows) but has no banner.
        listOf("Back", "January").forEach(scene::tap)
        val texts = scene.visibleTexts()
        assertTrue(texts.toString(), "Back" in texts && "Ad" !in texts)
    }
}
