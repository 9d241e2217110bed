package billing

import iap.IapRepository

/** Handles the app's purchases for billing and keeps what they yield in the purchase data store. */
class IapPurchaseHelper(val iapRepository: IapRepository) {
    /** The app's licence key from Play, for checking purchase signatures. */
    var base64EncodedPublicKey: String? = null

    /** Whether the order ids of purchases that unlock features are kept. */
    var saveOrderIdsForCriticalPurchases: Boolean = false
}
