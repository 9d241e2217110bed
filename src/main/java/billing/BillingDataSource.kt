package billing

import android.content.Context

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
)
