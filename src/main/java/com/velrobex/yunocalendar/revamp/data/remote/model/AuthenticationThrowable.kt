package com.velrobex.yunocalendar.revamp.data.remote.model

/** The server didn't accept the user's credentials. */
class AuthenticationThrowable(message: String?, errorCode: Int = 0, errorTitle: String? = null) :
    YunoCalendarThrowable(message, errorCode, errorTitle)
