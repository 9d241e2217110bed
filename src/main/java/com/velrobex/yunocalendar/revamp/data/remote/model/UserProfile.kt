package com.velrobex.yunocalendar.revamp.data.remote.model

/** The profile of the signed-in user's account, as the server returns it. */
data class UserProfile(
    val name: String = "",
    val email: String = "",
    /** The session token of the sign-in that returned this profile. */
    val token: String = "",
    val isFirstLogin: Boolean = false,
    val showAds: Boolean = true,
    /** Which sign-in path produced this profile: "EMAIL_PASSWORD" or "GOOGLE_SIGN_IN". */
    val loginMethod: String = "",
    /** When the profile was last changed on the account screen, as it shows it. */
    val lastUpdated: String? = null,
) {
    /**
     * Reads loginMethod on each call, so the two never differ.
     */
    val loginType: String get() = loginMethod
}
