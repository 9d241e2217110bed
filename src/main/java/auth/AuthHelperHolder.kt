package auth

import authhelper.AuthHelperImpl

/** Holds the process's sign-in helper, set by AuthInitializer. */
object AuthHelperHolder {
    /** The sign-in helper; null until AuthInitializer has run. */
    @JvmField
    var authHelper: AuthHelperImpl? = null
}
