package account

import com.velrobex.auth.YunoUser

/** Told when the signed-in user changes. */
interface UserListener {
    /**
     * By Kotlin's type, the user passed here is never null.
     */
    fun onUserChanged(user: YunoUser)
}
