package com.velrobex.yunocalendar.revamp.data.remote.model

/** The server's answer to a request: an error message when the request failed. */
class ApiResponse(val message: String?) {
    /**
     * Any message, even an empty one, counts as an error.
     */
    fun hasError(): Boolean = message != null
}
