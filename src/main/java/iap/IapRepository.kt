package iap

/** The app's store of in-app purchase data; one per process, given by the object graph. */
class IapRepository
