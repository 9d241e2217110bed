package auth

import com.velrobex.auth.YunoUser

/** The user of the last successful sign-in, null before one. */
object UserSession {
    /**
     * Exposed to Java as a plain field; nothing in this object resets it.
     */
    @JvmField var currentUser: YunoUser? = null
}
