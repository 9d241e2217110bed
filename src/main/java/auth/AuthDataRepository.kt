package auth

/** The app's store of the signed-in user's data; one per process, given by the object graph. */
class AuthDataRepository
