/*
 * Robolectric tests of the ad and purchase actions in the settings: privacy options, restore
 * purchase, the rows that drop once a purchase is restored, and Remove ads. Each test reads the
 * outcome through the preference data source's ShouldShowAds and the message of the latest
 * AlertDialog. Purchases recorded on BillingClient are consumed after each test.
 */
package app.ads

import com.velrobex.yunocalendar.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import com.android.billingclient.api.BillingClient
import start.AppTestRunner
import start.scene
import start.startApp
import start.tap
import start.idleUntil
import start.visibleTexts

@RunWith(AppTestRunner::class)
class SettingsAdsTest {
    /** The device's purchases are the process's: each test gives back what it recorded, even when it fails. */
    @After fun giveThePurchasesBack() = BillingClient.queryPurchases().forEach { BillingClient.consume(it.purchaseToken) }

    @Test fun privacyOptionsKeepAdsOnOnceConsentAllowsThemAndSayTheChoiceIsSaved() {
        val activity = startApp().get()
        activity.mainViewModel.onPrivacyOptionsClick()
        // The choice is stored (DataStore, off the main thread) before the message shows.
        repeat(2000) { if (ShadowAlertDialog.getLatestAlertDialog() == null) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
        // Consent allows ads, so saving the choice keeps them on.
        assertEquals(ShouldShowAds.YES, activity.adsManager.preferenceDataSource.getShouldShowAds())
        assertEquals(activity.getString(R.string.ads_choices_saved), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }

    @Test fun restorePurchaseFindsTheBoughtRemovalOfAdsAndSaysSo() {
        val activity = startApp().get()
        BillingClient.recordPurchase(activity.getString(R.string.iap_google_sku_vip_one), "GPA.2")
        // The settings row that calls it shows only where the settings ask for it (SettingsUiData.showRestorePurchase).
        activity.mainViewModel.onRestorePurchaseClicked()
        // The purchase recorded just above is found by restore, and ads are off with no looper
        // idling.
        assertEquals(ShouldShowAds.NO, activity.adsManager.preferenceDataSource.getShouldShowAds())
        assertEquals(activity.getString(R.string.purchase_restored), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }

    @Test fun theOpenSettingsDropRestorePurchaseAndEarnAdFreeDaysOnceARecordedPurchaseIsRestored() {
        val activity = startApp().get()
        listOf("Menu", "App settings").forEach(activity.scene::tap)
        // Before anything is owned, both rows show in the settings.
        assertTrue(activity.scene.visibleTexts().containsAll(listOf("Earn ad-free days", "Restore purchase")))
        BillingClient.recordPurchase(activity.getString(R.string.iap_google_sku_vip_one), "GPA.4")
        activity.scene.tap("Restore purchase")
        // Restoring finishes after the tap, so this waits until the settings recompose without the
        // row.
        activity.scene.idleUntil { "Restore purchase" !in activity.scene.visibleTexts() }
        // Once the purchase is restored, both the restore row and the ad-free days row are gone.
        assertFalse(activity.scene.visibleTexts().any { it == "Restore purchase" || it == "Earn ad-free days" })
    }

    @Test fun removeAdsStartsThePurchaseThatTheStoreLeavesUnpaidUntilATestRecordsOne() {
        val activity = startApp().get()
        listOf("Menu", "App settings", "Remove ads").forEach(activity.scene::tap)
        // The billing stand-in has no store: nothing is bought, the ads stay and the failure is told.
        assertEquals(ShouldShowAds.YES, activity.adsManager.preferenceDataSource.getShouldShowAds())
        // With nothing owned, the purchase attempt fails, ads stay on and the dialog reports the
        // failure.
        assertEquals(activity.getString(R.string.something_went_wrong), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        ShadowAlertDialog.getLatestAlertDialog().dismiss()

        // Once the sku is recorded as owned, tapping Remove ads again turns ads off.
        BillingClient.recordPurchase(activity.getString(R.string.iap_google_sku_vip_one), "GPA.3")
        activity.scene.tap("Remove ads")
        assertEquals(ShouldShowAds.NO, activity.adsManager.preferenceDataSource.getShouldShowAds())
    }
}
