package billing

/** The process's billing state: the product ids the app sells and the data source over them. */
class BillingManager private constructor() {
    /** One-time products. */
    var inAppSkus: List<String> = emptyList()

    /** Subscription products. */
    var subscriptionSkus: List<String> = emptyList()

    var billingDataSource: BillingDataSource? = null

    companion object {
        @Volatile
        private var instance: BillingManager? = null

        @JvmStatic
        fun getInstance(): BillingManager = instance ?: synchronized(this) {
            // The second null check, made under the lock, stops two threads from each creating an
            // instance. Volatile makes the published instance visible to readers that don't lock.
            instance ?: BillingManager().also { instance = it }
        }
    }
}
