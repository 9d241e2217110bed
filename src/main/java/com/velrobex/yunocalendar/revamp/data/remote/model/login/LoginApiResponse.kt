package com.velrobex.yunocalendar.revamp.data.remote.model.login

import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile

/** The server's answer to a sign-in: the account's profile with its session token. */
class LoginApiResponse(val data: UserProfile, val message: String? = null) {
    /**
     * Any message marks the sign-in as failed, even when data is present.
     */
    fun hasError(): Boolean = message != null

    // Read from JSON, so data can be missing.
    fun hasData(): Boolean = (data as UserProfile?) != null
}
