package com.velrobex.yunocalendar.revamp.data.remote.model

/** An error the app's server reported: its code (7 and 12: the session is no longer valid), title and message. */
open class YunoCalendarThrowable(
    message: String?,
    @JvmField val errorCode: Int,
    val errorTitle: String?,
    cause: Throwable? = null,
) : Exception(message, cause) {
    fun getErrorCode(): Int = errorCode
}
