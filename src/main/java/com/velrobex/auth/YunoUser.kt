package com.velrobex.auth

/**
 * The account that a third-party sign-in (Google) gave back, with the id token the server checks,
 * and the signed-in user as the drawer's header shows it.
 */
data class YunoUser(val email: String?, val idToken: String?, val name: String? = null)
