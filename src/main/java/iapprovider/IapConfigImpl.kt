package iapprovider

import iap.IapRepository

/**
 * The in-app purchase configuration: the purchase data store. [classId] is the merged-class id that
 * the shrunk build passes along; the configuration makes no use of it.
 */
class IapConfigImpl(val iapRepository: IapRepository, classId: Int)
