package com.velrobex.yunocalendar.revamp.data.remote

import com.velrobex.yunocalendar.revamp.data.remote.model.YunoCalendarThrowable

/** A request the server refused; its one error code is also read as [statusCode] and [code]. */
class MyClientRequestException(message: String?, errorCode: Int, errorTitle: String?, cause: Throwable?) :
    YunoCalendarThrowable(message, errorCode, errorTitle, cause) {
    val statusCode: Int get() = errorCode

    /**
     * A plain field for Java callers; statusCode and code both read errorCode.
     */
    @JvmField val code: Int = errorCode
}
