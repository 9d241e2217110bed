package billing

import android.app.Activity
import android.content.Context
import app.ads.AdsConsentManager
import com.android.billingclient.api.BillingClient
import com.velrobex.yunocalendar.job.UploadUserOrderIdWorker

/**
 * Where the app's products and purchases come from: Play Billing over the given products, with the
 * purchase helper handling what it returns.
 */
class BillingDataSource(
    val context: Context,
    val inAppSkus: List<String>,
    val subscriptionSkus: List<String>,
    val purchaseHelper: IapPurchaseHelper,
    val enablePendingPurchases: Boolean,
) {
    // The purchases flow holds the products that the device owns from the start.
    init { handOverPurchases() }

    /** Hands the products that the device owns to the purchase helper; order ids kept for the first time go to the server. */
    private fun handOverPurchases() {
        // Snapshot taken before the update, so the set difference below holds only the order ids
        // that this call keeps for the first time.
        val sentOrderIds = purchaseHelper.iapRepository.orderIds.value
        // One-time and subscription products are checked together in one pass.
        purchaseHelper.onPurchasesUpdated(inAppSkus + subscriptionSkus, BillingClient.queryPurchases())
        (purchaseHelper.iapRepository.orderIds.value - sentOrderIds).forEach { UploadUserOrderIdWorker.schedule(context, it) }
    }

    /**
     * Asks Play which products the device owns (restore) and hands them to the purchase helper;
     * owning any product removes the ads.
     */
    fun restorePurchases() {
        handOverPurchases()
        // Read after the hand-over, so it reflects the purchases just queried. An empty map, or
        // one with no owned product, sets the flag to false.
        val paid = purchaseHelper.iapRepository.purchaseMapFlow.value.containsValue(true)
        AdsConsentManager.getInstance(context).adsUiHelper.preferences.userHasPaidToRemoveAds.value = paid
    }

    /** Opens Play's purchase screen for [sku]; the purchases are then restored. */
    fun launchPurchase(activity: Activity, sku: String): Int =
        BillingClient.launchBillingFlow(activity, sku).also { restorePurchases() }

    /** Gives up every purchase of [sku] (for testing the purchase again), then restores. */
    fun consume(sku: String) {
        // Only purchases that hold sku are consumed. Restoring afterwards rewrites the purchase
        // map and the ads flag.
        BillingClient.queryPurchases().filter { sku in it.products }.forEach { BillingClient.consume(it.purchaseToken) }
        restorePurchases()
    }
}
