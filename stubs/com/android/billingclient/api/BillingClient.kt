// Stand-in for Google Play Billing's client (Play Billing is not served): there is no store, so a
// purchase flow answers BILLING_UNAVAILABLE and the device owns nothing. Only recordPurchase, which
// the app never calls (a test does), makes the device own a product.
package com.android.billingclient.api

import android.app.Activity

/** A product the device owns, with the order id that Play gave it. */
class Purchase(val orderId: String, val products: List<String>, val purchaseToken: String)

object BillingClient {
    object BillingResponseCode {
        const val OK = 0
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_NOT_OWNED = 8
    }

    private val owned = mutableListOf<Purchase>()

    /** The purchases the device owns. */
    @JvmStatic
    fun queryPurchases(): List<Purchase> = synchronized(owned) { owned.toList() }

    /** The purchase screen of Play; without a store nothing can be bought. */
    @JvmStatic
    fun launchBillingFlow(activity: Activity, productId: String): Int = BillingResponseCode.BILLING_UNAVAILABLE

    /** Gives up the purchase with [purchaseToken], so its product can be bought again. */
    @JvmStatic
    fun consume(purchaseToken: String): Int = synchronized(owned) {
        if (owned.removeAll { it.purchaseToken == purchaseToken }) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED
    }

    /** For a test only: the device now owns [productId]. */
    @JvmStatic
    fun recordPurchase(productId: String, orderId: String): Purchase =
        Purchase(orderId, listOf(productId), "token-$orderId").also { synchronized(owned) { owned.add(it) } }
}
