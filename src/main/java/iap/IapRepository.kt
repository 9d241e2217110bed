package iap

import kotlinx.coroutines.flow.MutableStateFlow

/** The app's store of in-app purchase data; one per process, given by the object graph. */
class IapRepository {
    /** Each product the app sells, and whether the device owns it. */
    val purchaseMapFlow = MutableStateFlow<Map<String, Boolean>>(emptyMap())

    /** The order ids of the owned products that unlock features, to send to the server. */
    val orderIds = MutableStateFlow<Set<String>>(emptySet())
}
