package com.velrobex.yunocalendar.revamp.data.remote.model.exception

/** A request that failed before the server authorised it (its message tells why). */
class AuthorisationException(message: String?, cause: Throwable? = null) : Exception(message, cause)
