/*
 * Checks that a removal of ads owned before the app starts turns ads off at start-up and hides
 * Restore purchase in the settings. The purchase is recorded once before any test of the class and
 * consumed once after all of them, so it is owned for the whole time the app runs.
 */
package app.ads

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import start.AppTestRunner
import start.scene
import start.startApp
import start.tap
import start.visibleTexts

@RunWith(AppTestRunner::class)
class OwnedPurchaseTest {
    companion object {
        /**
         * Set in ownTheRemovalOfAds and read back in giveItUp to consume the same purchase token.
         */
        private lateinit var owned: Purchase

        /** The device owns the removal of ads (R.string.iap_google_sku_vip_one) before the app, and its billing, start. */
        @BeforeClass @JvmStatic fun ownTheRemovalOfAds() { owned = BillingClient.recordPurchase("vip_one", "GPA.5") }

        @AfterClass @JvmStatic fun giveItUp() { BillingClient.consume(owned.purchaseToken) }
    }

    @Test fun aPurchaseThatTheDeviceOwnsTurnsTheAdsOffAtStart() {
        val activity = startApp().get()
        // No restore or tap is made, so the NO must come from billing's start-up alone.
        assertEquals(ShouldShowAds.NO, activity.adsManager.preferenceDataSource.getShouldShowAds())
        listOf("Menu", "App settings").forEach(activity.scene::tap)
        // With the removal already owned, the settings show no Restore purchase row.
        assertFalse(activity.scene.visibleTexts().contains("Restore purchase"))
    }
}
