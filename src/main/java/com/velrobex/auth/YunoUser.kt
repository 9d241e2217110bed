package com.velrobex.auth

/** The account that a third-party sign-in (Google) gave back: its email and the id token the server checks. */
data class YunoUser(val email: String?, val idToken: String?)
