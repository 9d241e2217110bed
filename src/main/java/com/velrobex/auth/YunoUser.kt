package com.velrobex.auth

/** The signed-in user as the drawer's header shows it. */
class YunoUser(@JvmField val name: String, @JvmField val email: String)
