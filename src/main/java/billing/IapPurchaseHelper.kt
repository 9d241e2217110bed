package billing

import com.android.billingclient.api.Purchase
import iap.IapRepository

/** Handles the app's purchases for billing and keeps what they yield in the purchase data store. */
class IapPurchaseHelper(val iapRepository: IapRepository) {
    /** The app's licence key from Play, for checking purchase signatures. */
    var base64EncodedPublicKey: String? = null

    /** Whether the order ids of purchases that unlock features are kept. */
    var saveOrderIdsForCriticalPurchases: Boolean = false

    /** Records, for each of [skus], whether [purchases] hold it; the order ids are kept when asked. */
    fun onPurchasesUpdated(skus: List<String>, purchases: List<Purchase>) {
        val owned = purchases.filter { purchase -> purchase.products.any { it in skus } }
        // Every sku gets an entry, which is false when it isn't owned; e.g. skus [a, b] with one
        // purchase of a give {a=true, b=false}.
        iapRepository.purchaseMapFlow.value = skus.associateWith { sku -> owned.any { sku in it.products } }
        // Replaces the kept ids rather than adding to them.
        if (saveOrderIdsForCriticalPurchases) iapRepository.orderIds.value = owned.map { it.orderId }.toSet()
    }
}
